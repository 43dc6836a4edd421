/*
 * Implements the Sophie service by delegating each call to SophieApi and unwrapping the response
 * wrapper to its workflows list or session. No state is kept beyond the api instance, and errors
 * from the API Single pass through unchanged.
 */
package com.raldafen.services.sophie

import com.raldafen.models.model.MdlSophieSession
import com.raldafen.models.model.MdlSophieWorkflow
import io.reactivex.Single

class SophieServiceImpl(private val api: SophieApi) : SophieService {

    override fun getWorkflows(): Single<List<MdlSophieWorkflow>> = api.getSophieWorkflows().map {
        it.workflows
    }

    /**
     * Omits the noc source argument, so the API's default value is sent.
     */
    override fun createSophieSession(
        workflowId: Int,
        patientId: Int,
        patientPhone: String?,
        medmoPhone: String?,
        custAppointmentId: Int,
        nonVisitEncounterPatientId: Int
    ): Single<MdlSophieSession> = api.createSophieSession(workflowId,
        patientId, patientPhone, medmoPhone, custAppointmentId, nonVisitEncounterPatientId).map {
            it.session
        }

    override fun updateSophieSession(promptId: Int, token: String, patientId: Int, patientAnswer:Map<String, String> ): Single<MdlSophieSession> =
        api.updateSophieConversation(promptId,token,patientId, patientAnswer).map {
            it.session
        }

}
