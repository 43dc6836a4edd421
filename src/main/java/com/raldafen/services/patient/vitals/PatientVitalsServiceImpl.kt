/*
 * Forwards each call to the vitals API and maps the container response to the value that get()
 * returns on its vitals field.
 */
package com.raldafen.services.patient.vitals

import com.raldafen.models.model.MdlPatientVitalEntryContainer
import com.raldafen.models.model.MdlPatientVitalsEntryResponse
import com.raldafen.models.model.MdlPatientVitalsResponse
import com.raldafen.models.model.MdlVitalsCatalog

import io.reactivex.Single

class PatientVitalsServiceImpl(private val api: PatientVitalsApi) : PatientVitalsService {
    /**
     * pPatientId fills the API's user_id path placeholder, and a null pJournalRequest sends no
     * journal_request parameter.
     */
    override fun get(pPatientId: Int, pJournalRequest: Boolean?): Single<List<MdlPatientVitalsResponse>> {
        return api.get(pPatientId, pJournalRequest)
                .map { it.vitals.get() }
    }

    override fun getCatalog(pHealthProfile: Boolean?): Single<List<MdlVitalsCatalog>> {
        return api.getCatalog(pHealthProfile)
                .map {
                    it.vitals.get()
                }
    }

    /**
     * Unlike get, this emits a single entry response rather than a list.
     */
    override fun update(pPatientId: Int, pVitals: MdlPatientVitalEntryContainer): Single<MdlPatientVitalsEntryResponse> {
        return api.update(pPatientId, pVitals)
                .map { it.vitals.get() }
    }
}
