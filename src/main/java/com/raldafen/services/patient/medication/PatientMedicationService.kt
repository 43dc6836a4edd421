/*
 * Declares the medication operations for callers, which pass whole MdlPatientMedication objects
 * instead of raw ids. Add and delete return a Single that emits the medication passed in, while
 * updateStatus only signals completion.
 */
package com.raldafen.services.patient.medication

import com.raldafen.models.api.MdlGetMedicationsResponse
import com.raldafen.models.model.MdlPatientMedication
import com.raldafen.models.model.MdlPatientMedicationStatusRequest
import io.reactivex.Completable
import io.reactivex.Single

interface PatientMedicationService {

    fun get(pPatientId: Int): Single<MdlGetMedicationsResponse>

    fun add(pPatientId: Int, pPatientMedication: MdlPatientMedication) : Single<MdlPatientMedication>

    fun delete(pPatientId: Int, pMedication: MdlPatientMedication) : Single<MdlPatientMedication>

    fun updateStatus(pPatientId: Int,
                     pMedication: MdlPatientMedication,
                     pPatientMedicationStatus: MdlPatientMedicationStatusRequest): Completable
}
