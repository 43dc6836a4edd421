/*
 * Declares the Retrofit calls for the Sophie workflow engine: listing workflows in one fixed
 * category, starting a session for a chosen workflow and patient, and sending a patient's answer
 * to a prompt within a session. Session details travel as query parameters even on POST and PUT,
 * and every call returns an RxJava Single of a response wrapper.
 */
package com.raldafen.services.sophie

import com.raldafen.models.model.MdlSophieSessionResponse
import com.raldafen.models.model.MdlSophieWorkflowsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SophieApi {
    /**
     * The category filter is fixed in the path, so this call cannot list workflows of any other
     * category.
     */
    @GET("$WORKFLOWS_ENDPOINT?category=$NON_VISIT_ENCOUNTER_WORKFLOW_KEY")
    fun getSophieWorkflows(): Single<MdlSophieWorkflowsResponse>

    @POST("$WORKFLOWS_ENDPOINT/{workflow_id}/sessions")
    fun createSophieSession(
        @Path("workflow_id") workflowId: Int,
        @Query("patient_id") patientId: Int,
        @Query("session[non_visit_encounter_affiliation_phone]") phone: String?,
        @Query("session[non_visit_encounter_medmo_phone]") medmoPhoneNumber: String?,
        @Query("session[non_visit_encounter_cust_appointment_id]") custAppointmentId: Int,
        @Query("session[non_visit_encounter_patient_id]") nonVisitEncounterPatientId: Int,
        @Query("session[non_visit_encounter_noc_source]") nonVisitEncounterNocSource: String = "android"
    ): Single<MdlSophieSessionResponse>

    @PUT("$WORKFLOWS_PROMPTS_ENDPOINT/{prompt_id}/sessions/{token}")
    fun updateSophieConversation(
        @Path("prompt_id") promptId: Int,
        @Path("token") token: String,
        @Query("patient_id") patientId: Int,
        @QueryMap patientAnswer: Map<String, String>
    ): Single<MdlSophieSessionResponse>

    companion object {
        const val WORKFLOWS_ENDPOINT = "/api/v1/workflow_engine/workflows"
        const val WORKFLOWS_PROMPTS_ENDPOINT = "/api/v1/workflow_engine/prompts"
        const val NON_VISIT_ENCOUNTER_WORKFLOW_KEY = "non_visit_encounter_triage"
    }
}
