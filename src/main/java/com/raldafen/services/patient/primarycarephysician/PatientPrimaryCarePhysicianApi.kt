/*
 * Declares the Retrofit endpoints for a patient's primary care physician record, its questionnaire
 * and the patient's question answers. Record calls use ENDPOINT, and the question calls use
 * PCP_QUESTIONS_ENDPOINT; both need the user_id path value. Calls that act on one physician add
 * that physician's id as an extra path segment. Most calls return Single; delete returns
 * Completable and the consultation-summary call returns Observable.
 */
package com.raldafen.services.patient.primarycarephysician

import com.raldafen.models.api.MdlGetPrimaryCarePhysicianResponse
import com.raldafen.models.api.MdlPrimaryCarePhysicianQuestionResponse
import com.raldafen.models.api.MdlPrimaryCarePhysicianRequest
import com.raldafen.models.api.MdlPutPrimaryCarePhysicianQuestionRequest
import com.raldafen.models.api.MdlSendConsultationSummaryToExternalPcp
import com.raldafen.models.model.MdlPatientPcp
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionnaire
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PatientPrimaryCarePhysicianApi {

    @GET(ENDPOINT)
    fun getPrimaryCarePhysician(@Path("user_id") pUserId: Int): Single<MdlGetPrimaryCarePhysicianResponse>

    @POST(ENDPOINT)
    fun addPrimaryCarePhysician(@Path("user_id") pUserId: Int, @Body pPrimaryCarePhysicianRequest: MdlPrimaryCarePhysicianRequest): Single<MdlGetPrimaryCarePhysicianResponse>

    /**
     * The response is read as MdlPrimaryCarePhysicianRequest, the same type as the body, not as
     * MdlGetPrimaryCarePhysicianResponse.
     */
    @PUT("$ENDPOINT/{primaryCarePhysicianId}")
    fun updatePrimaryCarePhysician(
            @Path("user_id") userId: Int,
            @Path("primaryCarePhysicianId") primaryCarePhysicianId: Int,
            @Body primaryCarePhysicianRequest: MdlPrimaryCarePhysicianRequest
    ): Single<MdlPrimaryCarePhysicianRequest>

    /**
     * Completable means no response body is read; callers see only completion or an error.
     */
    @DELETE("$ENDPOINT/{primary_care_physician_id}")
    fun deletePrimaryCarePhysician(@Path("user_id") pUserId: Int, @Path("primary_care_physician_id") pPrimaryCarePhysicianId: Int): Completable

    /**
     * The fixed questionnaire segment is requested with GET, so it does not overlap the PUT and
     * DELETE routes that take a physician id in the same position.
     */
    @GET("$ENDPOINT/questionnaire")
    fun getPrimaryCarePhysicianQuestionnaire(@Path("user_id") pUserId: Int): Single<MdlPrimaryCarePhysicianQuestionnaire>

    @GET(PCP_QUESTIONS_ENDPOINT)
    fun getPrimaryCarePhysicianQuestions(@Path("user_id") pUserId: Int): Single<MdlPrimaryCarePhysicianQuestionResponse>

    @PUT(PCP_QUESTIONS_ENDPOINT)
    fun updatePrimaryCarePhysicianQuestions(
            @Path("user_id") pUserId: Int,
            @Body pPrimaryCarePhysicianQuestionRequest: MdlPutPrimaryCarePhysicianQuestionRequest
    ): Single<MdlPrimaryCarePhysicianQuestionResponse>

    /**
     * Uses the same verb and path shape as updatePrimaryCarePhysician; only the body type differs
     * between the two calls.
     */
    @PUT("$ENDPOINT/{pcp_id}")
    fun sendConsultationSummaryToExternalPcp(@Path("user_id") pUserId: Int, @Path("pcp_id") pPcpId: Int, @Body pBody: MdlSendConsultationSummaryToExternalPcp): Observable<MdlPatientPcp>

    companion object {

        // The {user_id} placeholder must match the @Path("user_id") name on every method that uses
        // this path.
        const val ENDPOINT = "api/v1/patients/{user_id}/evr_primary_care_physician"
        const val PCP_QUESTIONS_ENDPOINT = "api/v1/patients/{user_id}/evr_primary_care_physician_questions"
    }
}
