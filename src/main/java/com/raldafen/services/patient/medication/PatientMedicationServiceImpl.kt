/*
 * Implements the medication service on PatientMedicationApi. Before each write it checks the
 * medication's optional id, and it turns bodiless Completable responses into Singles that echo the
 * caller's object.
 */
package com.raldafen.services.patient.medication

import com.raldafen.models.api.MdlAddMedicationRequest
import com.raldafen.models.api.MdlGetMedicationsResponse
import com.raldafen.models.model.MdlPatientMedication
import com.raldafen.models.model.MdlPatientMedicationStatusRequest
import io.reactivex.Completable
import io.reactivex.Single

class PatientMedicationServiceImpl(private val api: PatientMedicationApi) : PatientMedicationService {

    override fun get(pPatientId: Int): Single<MdlGetMedicationsResponse> =
        api.get(pPatientId)

    override fun add(pPatientId: Int, pPatientMedication: MdlPatientMedication): Single<MdlPatientMedication> {
        // A medication being added must not have an id yet; if it does, require throws
        // IllegalArgumentException before any request is built.
        require(!pPatientMedication.id.isPresent)
        val request = MdlAddMedicationRequest
                .builder()
                .patientMedication(pPatientMedication)
                .build()
        // On success it emits the input medication unchanged, so its id stays absent. A server
        // error arrives as onError.
        return api.add(pPatientId, request).toSingleDefault(pPatientMedication)
    }

    override fun delete(pPatientId: Int, pMedication: MdlPatientMedication): Single<MdlPatientMedication> {
        // The id is unwrapped for the URL path, so an absent id throws here, synchronously, before
        // the API is called.
        require(pMedication.id.isPresent) { "Medication Id must not be null!" }
        return api.delete(pPatientId, pMedication.id.get()).toSingleDefault(pMedication)
    }

    override fun updateStatus(pPatientId: Int, pMedication: MdlPatientMedication, pPatientMedicationStatus: MdlPatientMedicationStatusRequest): Completable {
        require(pMedication.id.isPresent) { "Medication Id must not be null!" }
        return api.updateStatus(pPatientId, pMedication.id.get(), pPatientMedicationStatus)

    }


}
