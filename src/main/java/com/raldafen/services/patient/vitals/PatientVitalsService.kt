/*
 * Contract for patient vitals: posting an entry and reading either the catalog or a patient's
 * vitals. Each call returns the unwrapped model or list rather than the API container.
 */
package com.raldafen.services.patient.vitals

import com.raldafen.models.model.MdlPatientVitalEntryContainer
import com.raldafen.models.model.MdlPatientVitalsEntryResponse
import com.raldafen.models.model.MdlPatientVitalsResponse
import com.raldafen.models.model.MdlVitalsCatalog

import io.reactivex.Single

interface PatientVitalsService {
    fun update(pPatientId: Int, pVitals: MdlPatientVitalEntryContainer): Single<MdlPatientVitalsEntryResponse>

    fun getCatalog(pHealthProfile: Boolean?): Single<List<MdlVitalsCatalog>>

    fun get(pPatientId: Int, pJournalRequest: Boolean?): Single<List<MdlPatientVitalsResponse>>
}
