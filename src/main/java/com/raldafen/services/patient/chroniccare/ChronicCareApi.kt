/*
 * Declares the Retrofit HTTP calls for chronic care management: listing a patient's care programs,
 * updating an activity's status, fetching a vendor app URL for a program and logging a patient
 * interaction. Each call fills the path placeholders with integer ids and returns an RxJava Single
 * or Completable, so no request is sent until a caller subscribes.
 */
package com.raldafen.services.patient.chroniccare

import com.raldafen.models.api.MdlPatientCarePlanCcmUpdateStatusBody
import com.raldafen.models.api.MdlPatientChronicCareInteractionResponse
import com.raldafen.models.api.MdlPatientChronicCarePlan
import com.raldafen.models.model.MdlWelldocUrlResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChronicCareApi {

    /**
     * The paths are const vals so that the annotations below can use them, since annotation
     * arguments must be compile-time constants.
     */
    companion object {
        //CCM (Chronic Care Management) Endpoints:
        const val ENDPOINT = "api/v1/patients/{patient_id}/ccm_programs"
        /**
         * The activity sits directly under the patient, not under a program, so only patient_id
         * and activity_id are needed.
         */
        const val ENDPOINT_CCM_ACTIVITIES = "api/v1/patients/{patient_id}/ccm_activities/{activity_id}"
        /**
         * program_id is filled from the care plan id that the service layer passes through.
         */
        const val WELLDOC_URL_ENDPOINT = "api/v1/patients/{patient_id}/ccm_programs/{program_id}/ccm_program_vendor_url"
        /**
         * The leading slash makes Retrofit resolve this path from the host root instead of
         * appending it to the base URL's path.
         */
        const val ENDPOINT_USER_INTERACTIONS = "/api/v1/patients/{patient_id}/patient_interactions"
        const val ENDPOINT_AFTER_CARE_INSTRUCTIONS = "api/v2/after_care_instructions/{health_info_topic_id}"
    }

    /**
     * To obtain list of CarePlans of a patient
     */
    @GET(ENDPOINT)
    fun getCarePlans( @Path("patient_id") pPatientId: Int): Single<List<MdlPatientChronicCarePlan>>

    /**
     * To update the status of a CCM (CarePlan Activity)
     */
    @PUT(ENDPOINT_CCM_ACTIVITIES)
    fun updateChronicCareActivityStatus(
        @Path("patient_id") pPatientId: Int,
        @Path("activity_id") pActivityId: Int,
        @Body updateStatusBody: MdlPatientCarePlanCcmUpdateStatusBody
    ): Completable

    /**
     * Returns the URL for the welldoc app of a care program
     */
    @GET(WELLDOC_URL_ENDPOINT)
    fun getWelldocAppUrl(
        @Path("patient_id") pPatientId: Int,
        @Path("program_id") pProgramId: Int
    ): Single<MdlWelldocUrlResponse>

    /**
     * Log user interaction for Patient CarePlan module
     */
    @POST(ENDPOINT_USER_INTERACTIONS)
    fun logPatientInteractions(
        @Path("patient_id") pPatientId: Int,
        @Query("patient_interaction[interaction_name]") pInteractionName: String,
        @Query("patient_interaction[source]") pSource: String,
        @Query("patient_interaction[reference_type]") pReferenceType: String,
        @Query("patient_interaction[reference_id]") pReferenceId: Int
    ): Single<MdlPatientChronicCareInteractionResponse>
}
