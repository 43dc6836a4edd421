/*
 * Declares the Retrofit HTTP contract for a patient's appointments: primary and past providers,
 * scheduling and requesting visits, cancelling and rescheduling, pre-visit check-in, confirmation,
 * video setup, invited participants, file downloads and chat sessions. Retrofit reads the
 * annotations to build each request: @Path arguments fill the matching braces in the route, and
 * @Query arguments are appended as query parameters. Relative routes resolve against the client's
 * base URL. Many routes are built from the string constants in the companion object. The only
 * state shared between methods is those constants, and no call order is enforced here.
 */
package com.raldafen.services.patient.appointment

import com.raldafen.models.api.AppointmentConfirmationDetailsResponse
import com.raldafen.models.api.MdlAppointmentConfirmationAlternativeQuestionSetup
import com.raldafen.models.api.MdlAppointmentConfirmationPreloadResponse
import com.raldafen.models.api.MdlCancelRequest
import com.raldafen.models.api.MdlGetAfterConsultationInstructionsResponse
import com.raldafen.models.api.MdlGetAppointmentsResponse
import com.raldafen.models.api.MdlGetPatientUpcomingAppointmentResponse
import com.raldafen.models.api.MdlInviteParticipantAppointmentRequest
import com.raldafen.models.api.MdlLocationOfCareResponse
import com.raldafen.models.api.MdlPatientAppointmentHistoryResponse
import com.raldafen.models.api.MdlPatientAppointmentVideoBackendSupport
import com.raldafen.models.api.MdlPatientAppointmentVideoTechnologyRequest
import com.raldafen.models.api.MdlPatientExternalAppointment
import com.raldafen.models.api.MdlPatientProfileGetResponse
import com.raldafen.models.api.MdlPatientRatingRequest
import com.raldafen.models.api.MdlPhoneNumber
import com.raldafen.models.api.MdlRecentVisitReasonResponse
import com.raldafen.models.api.MdlRequestPatientAppointmentRequest
import com.raldafen.models.api.MdlRequestedAppointmentsGetResponse
import com.raldafen.models.api.MdlRescheduleOptionGetResponse
import com.raldafen.models.api.MdlSchedulePatientAppointmentRequest
import com.raldafen.models.api.MdlSchedulePatientAppointmentResponse
import com.raldafen.models.api.MdlUpcomingAppointmentsResponse
import com.raldafen.models.api.MdlWaitingTimesResponse
import com.raldafen.models.api.PastVisitOfProvidersTypeResponse
import com.raldafen.models.api.PubSubChatResponse
import com.raldafen.models.api.PubSubCredentialsResponse
import com.raldafen.models.api.PutAppointmentCheckInResponse
import com.raldafen.models.api.ReferralAuthorizationRequest
import com.raldafen.models.api.ReferralAuthorizationResponse
import com.raldafen.models.api.appointments.ConfirmAppointmentRequestBody
import com.raldafen.models.api.appointments.ConfirmAppointmentRequestResponse
import com.raldafen.models.api.visitsummary.MdlVisitSummaryResponse
import com.raldafen.models.enumz.QueryAppointmentStatus
import com.raldafen.models.enumz.QueryExternalAppointmentStatus
import com.raldafen.models.model.MdlAllowedPhysicians
import com.raldafen.models.model.MdlApiSession
import com.raldafen.models.model.MdlAppointmentProvider
import com.raldafen.models.model.MdlOnCallConsultationRequest
import com.raldafen.models.model.MdlOnCallConsultationResponse
import com.raldafen.models.model.MdlPatientAppointmentProviderStatus
import com.raldafen.models.model.MdlRescheduleConsultationRequestBody
import com.raldafen.models.model.MdlRescheduleConsultationResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit supplies the implementation at runtime. The Single and Completable results are cold, so
 * no request is sent until the caller subscribes, and each new subscription sends the request
 * again.
 */
interface PatientAppointmentApi {

    @GET("api/v2/patients/{patient_id}/allowed_physicians")
    fun getAllowedPastProviders(@Path("patient_id") patientId: Int): Single<MdlAllowedPhysicians>

    /**
     * The primary_physician_type query is fixed inside the route string. The three
     * show_primary_physician methods share one path and differ only in that value, so the caller
     * passes nothing but the patient id.
     */
    @GET("api/v2/patients/{patient_id}/allowed_physicians/show_primary_physician?primary_physician_type=primary_care_physician")
    fun getInternalProviderProfile(@Path("patient_id") patientId: Int): Single<MdlAppointmentProvider>

    @GET("api/v2/patients/{patient_id}/allowed_physicians/show_primary_physician?primary_physician_type=primary_therapist")
    fun getPrimaryTherapistProfile(@Path("patient_id") patientId: Int): Single<MdlAppointmentProvider>

    @GET("api/v2/patients/{patient_id}/allowed_physicians/show_primary_physician?primary_physician_type=primary_psychiatrist")
    fun getPrimaryPsychiatristProfile(@Path("patient_id") patientId: Int): Single<MdlAppointmentProvider>

    /**
     * Sends the same primary_physician_type key that the show_primary_physician routes fix, with
     * the type and provider id as query parameters rather than a body. The result is a
     * Completable, so only success or failure comes back.
     */
    @PUT("api/v2/patients/{patient_id}/allowed_physicians/set_primary_physician")
    fun addPrimaryPhysician(@Path("patient_id") patientId: Int,
                            @Query("primary_physician_type") providerType: String,
                            @Query("primary_physician_id") providerId: Int): Completable

    @PUT("api/v2/patients/{patient_id}/allowed_physicians/change_primary_physician")
    fun updatePrimaryPhysician(@Path("patient_id") patientId: Int,
                               @Query("primary_physician_type") providerType: String,
                               @Query("primary_physician_id") providerId: Int): Completable

    /**
     * Only the type is sent and no provider id, so the server removes whichever primary physician
     * of that type is set.
     */
    @PUT("api/v2/patients/{patient_id}/allowed_physicians/remove_primary_physician")
    fun deletePrimaryPhysician(@Path("patient_id") patientId: Int,
                               @Query("primary_physician_type") providerType: String): Completable

    @POST("api/v1/patients/{patient_id}/ratings")
    fun postRating(@Path("patient_id") patientId: Int,
                   @Body request: MdlPatientRatingRequest): Completable

    /**
     * Both paging parameters are non-null Ints, so they are always sent. For example, page 2 with
     * perPage 20 yields "?page=2&per_page=20".
     */
    @GET("api/v2/patients/{patient_id}/appointments/history")
    fun getAppointmentHistory(@Path("patient_id") patientId: Int,
                              @Query("page") page: Int,
                              @Query("per_page") perPage: Int): Single<MdlPatientAppointmentHistoryResponse>

    @GET("api/v2/patients/{patient_id}/wait_times")
    fun getWaitingTimes(@Path("patient_id") patientId: Int,
                        @Query("state_abbrev") stateAbbrev: String): Single<MdlWaitingTimesResponse>

    @GET(ENDPOINT_V2_APPOINTMENTS)
    fun getAppointments(@Path("patient_id") patientId: Int,
                        @Query("page") page: Int?,
                        @Query("per_page") perPage: Int?,
                        @Query("order") order: String?,
                        @Query("status") status: QueryAppointmentStatus?,
                        @Query("impersonating") isImpersonating: Boolean?): Single<MdlGetAppointmentsResponse>

    /**
     * The result is a bare JSON array, not a wrapper object. The required status enum decides
     * which set of external appointments is returned.
     */
    @GET(ENDPOINT_EXTERNAL_APPOINTMENTS)
    fun getExternalAppointments(@Path("patient_id") patientId: Int,
                                @Query("status") type: QueryExternalAppointmentStatus): Single<List<MdlPatientExternalAppointment>>

    @GET("api/v1/patients/{patient_id}/external_cust_appointments/{appointment_id}")
    fun getExternalAppointment(@Path("patient_id") patientId: Int,
                               @Path("appointment_id") appointmentId: Int): Single<MdlPatientExternalAppointment>

    /**
     * This overload reads the patient resource itself and returns a profile response, not a list.
     * The other getUpcomingAppointments below takes only the patient id and calls the dedicated
     * upcoming route, so the argument list decides which endpoint is hit.
     */
    @GET("api/v2/patients/{patient_id}")
    fun getUpcomingAppointments(@Path("patient_id") patientId: Int,
                        @Query("impersonating") isImpersonating: Boolean): Single<MdlPatientProfileGetResponse>

    @GET("api/v2/patients/{patient_id}/appointment_requests/pending")
    fun getRequestedAppointments(@Path("patient_id") patientId: Int): Single<MdlRequestedAppointmentsGetResponse>

    /**
     * Uses the same response type as the v2 pending route above, so callers can switch between the
     * two without changing how they map the result.
     */
    @GET(ENDPOINT_V3_REQUESTED_APPOINTMENTS)
    fun getRequestedAppointmentsV3(@Path("patient_id") patientId: Int): Single<MdlRequestedAppointmentsGetResponse>

    @GET("api/v2/patients/{patient_id}/appointments/{appointment_id}/reschedule_option")
    fun getRescheduleOption(@Path("patient_id") patientId: Int,
                            @Path("appointment_id") appointmentId: Int): Single<MdlRescheduleOptionGetResponse>

    /**
     * Despite the get prefix, this is a POST with a body that changes the appointment and returns
     * the rescheduled consultation.
     */
    @POST("api/v2/patients/{patient_id}/appointments/{appointment_id}/reschedule_appointment")
    fun getRescheduleAppointment(@Path("patient_id") patientId: Int,
                                @Path("appointment_id") appointmentId: Int,
                                @Body body: MdlRescheduleConsultationRequestBody): Single<MdlRescheduleConsultationResponse>

    /**
     * Shares the route with getAppointments. The HTTP verb alone separates listing (GET) from
     * creating (POST) an appointment.
     */
    @POST(ENDPOINT_V2_APPOINTMENTS)
    fun schedule(@Path("patient_id") patientId: Int,
                 @Body request: MdlSchedulePatientAppointmentRequest): Single<MdlSchedulePatientAppointmentResponse>

    @POST(REQUEST_APPOINTMENT_ENDPOINT)
    fun request(@Path("patient_id") patientId: Int,
                 @Body request: MdlRequestPatientAppointmentRequest): Completable

    /**
     * The cancel reason travels in a PUT body. The server reply is reduced to completion or error.
     */
    @PUT("api/v1/patients/{patient_id}/appointments/{appointment_id}/cancel")
    fun cancel(@Path("patient_id") patientId: Int,
               @Path("appointment_id") appointmentId: Int,
               @Body reason: MdlCancelRequest): Completable

    /**
     * Targets the same resource path as getAppointmentInfo but with PATCH, so only the phone
     * number in the body is updated.
     */
    @PATCH("api/v1/patients/{patient_id}/appointments/{appointment_id}")
    fun updateAppointmentPhoneNumber(@Path("patient_id") patientId: Int,
               @Path("appointment_id") appointmentId: Int,
               @Body body: MdlPhoneNumber): Completable

    @POST("api/v1/patients/{patient_id}/appointments/on_call_consultation")
    fun createOnCallAppointment(@Path("patient_id") patientId: Int,
                                @Body request: MdlOnCallConsultationRequest): Single<MdlOnCallConsultationResponse>

    /**
     * cocqId is nullable and is left out of the query when null. The appointment id is sent under
     * the cust_appt_id key.
     */
    @GET("api/v1/patients/{patient_id}/appointments/consultation_summary")
    fun getConsultationSummary(@Path("patient_id") patientId: Int,
                               @Query("cust_appt_id") customAppointmentId: Int,
                               @Query("cocq_id") cocqId: Int?): Single<MdlGetAfterConsultationInstructionsResponse>

    @Streaming
    @GET
    fun getClaimForm(@Url fileUrl: String,
                     @Header("Cookie") cookie: String): Single<Response<ResponseBody>>

    /**
     * Like getClaimForm, this downloads from an arbitrary URL as a stream. It sends the custom
     * header isNoAuth with the value "true" unless the caller passes false.
     */
    @Streaming
    @GET
    fun getTreatmentPlanFromUrl(@Url fileUrl: String,
                                @Header("isNoAuth") noAuth: Boolean = true): Single<Response<ResponseBody>>

    /**
     * The Accept-Language header defaults to "en_US" when the caller omits the argument. Kotlin's
     * interface default-argument helper fills that value in before the Retrofit proxy is called.
     */
    @GET("api/v1/patients/{patient_id}/appointments/{appointment_id}/provider_status")
    fun getProviderStatus(@Path("patient_id") patientId: Int,
                          @Path("appointment_id") appointmentId: Int,
                          @Header("Accept-Language") acceptLanguage: String = "en_US"): Single<MdlPatientAppointmentProviderStatus>

    @GET("api/v1/patients/{patient_id}/appointments/{appointment_id}")
    fun getAppointmentInfo(@Path("patient_id") patientId: Int,
                           @Path("appointment_id") appointmentId: Int): Single<MdlGetPatientUpcomingAppointmentResponse>

    /**
     * Resolves to "api/v1/patients/{patient_id}/appointments/{appointment_id}/video_backend". Only
     * success or failure of the update is reported.
     */
    @PUT(APPOINTMENT_VIDEO_BACKEND_ENDPOINT)
    fun updateAppointmentVideoTechnology(
        @Path("patient_id") patientId: Int,
        @Path("appointment_id") appointmentId: Int,
        @Body appointmentRequest: MdlPatientAppointmentVideoTechnologyRequest): Completable

    /**
     * The response has the same type that updateAppointmentVideoTechnology takes as its body, so a
     * result here can be sent there unchanged.
     */
    @PUT("api/v1/patients/{patient_id}/appointments/{appointment_id}/determine_video_backend")
    fun determineVideoBackend(@Path("patient_id") patientId: Int,
                              @Path("appointment_id") appointmentId: Int,
                              @Body appointmentVideoBackendRequest: MdlPatientAppointmentVideoBackendSupport): Single<MdlPatientAppointmentVideoTechnologyRequest>

    /**
     * The body is a plain String. Its wire form depends on the converter registered on the
     * Retrofit instance.
     */
    @PUT(APPOINTMENT_ENTERED_WAITING_ROOM_ENDPOINT)
    fun notifyPatientEnteredWaitingRoom(@Path("patient_id") patientId: Int,
                                        @Path("appointment_id") appointmentId: Int,
                                        @Body createdAtString: String): Completable

    @GET(APPOINTMENT_CONFIRMATION_PRELOAD_ENDPOINT)
    fun getAppointmentConfirmationPreload(@Path("patient_id") patientId: Int): Single<MdlAppointmentConfirmationPreloadResponse>

    /**
     * Resolves to "api/v2/patients/{patient_id}/sav_confirmation_data" with provider_type_id as a
     * query parameter.
     */
    @GET(SAV_CONFIRMATION_DATA)
    fun getNotAvailableSetupInformation(@Path("patient_id") patientId: Int,
                                        @Query("provider_type_id") providerTypeId: Int): Single<MdlAppointmentConfirmationAlternativeQuestionSetup>

    @GET("api/v1/patients/{patient_id}/appointments/{appointment_id}/twilio_video_jwt")
    fun getTwilioJwt(@Path("patient_id") patientId: Int,
                     @Path("appointment_id") appointmentId: Int): Single<MdlApiSession>

    /**
     * Typed as Single<Any>, so callers get no structured fields from the reply and can rely only
     * on success or error.
     */
    @POST(INVITE_PARTICIPANT)
    fun inviteParticipantIntoAppointment(@Path("patient_id") patientId: Int,
                                         @Path("appointment_id") appointmentId: Int,
                                         @Body appointmentRequest: MdlInviteParticipantAppointmentRequest): Single<Any>


    /**
     * Sends a DELETE to the participant collection with the invitee token as the final path
     * segment. The token is URL-encoded by Retrofit because encoded is not set.
     */
    @DELETE(UNINVITE_PARTICIPANT)
    fun uninviteParticipantIntoAppointment(@Path("patient_id") patientId: Int,
                                           @Path("appointment_id") appointmentId: Int,
                                           @Path("invitee_token") inviteeToken: String): Single<Any>

    /**
     * The placeholder is named appointment_id, but it receives the appointment request id, because
     * the route is under appointment_requests.
     */
    @POST("api/v2/patients/{patient_id}/appointment_requests/{appointment_id}/remind")
    fun remindProviderAboutRequestedAppointment(@Path("patient_id") patientId: Int,
                                                @Path("appointment_id") appointmentRequestId: Int): Single<Any>

    @GET(ENDPOINT_V2_UPCOMING_APPOINTMENTS)
    fun getUpcomingAppointments(@Path("patient_id") patientId: Int): Single<MdlUpcomingAppointmentsResponse>

    @GET(ENDPOINT_V1_RECENT_VISIT_REASON)
    fun getRecentVisitReason(@Path("patient_id") patientId: Int,
                             @Query("physician_type_id") physicianTypeId: Int): Single<MdlRecentVisitReasonResponse>

    /**
     * providerId and promocode are dropped from the query when null, while scheduleSessionId is
     * always sent. This route, the v3 request summary and the check-in summary all return
     * MdlVisitSummaryResponse.
     */
    @GET(ENDPOINT_V2_VISIT_SUMMARY)
    fun getVisitSummary(@Path("patient_id") patientId: Int,
                        @Query("schedule_session_id") scheduleSessionId: Int,
                        @Query("provider_id") providerId: Int?,
                        @Query("promocode") promocode: String?): Single<MdlVisitSummaryResponse>

    @GET(ENDPOINT_V3_APPOINTMENT_REQUEST_SUMMARY)
    fun getAppointmentRequestSummary(@Path("patient_id") patientId: Int,
                                     @Path("appointment_request_id") appointmentRequestId: Int,
                                     @Query("schedule_session_id") scheduleSessionId: Int): Single<MdlVisitSummaryResponse>

    /**
     * Here the appointment id travels as a query parameter. putAppointmentCheckIn places it in the
     * path instead.
     */
    @GET(ENDPOINT_V2_APPOINTMENT_CHECK_IN)
    fun getAppointmentRequestCheckInSummary(@Path("patient_id") patientId: Int,
                                            @Query("appointment_id") appointmentId: Int,
                                            @Query("schedule_session_id") scheduleSessionId: Int): Single<MdlVisitSummaryResponse>

    /**
     * Resolves to "api/v2/patients/{patient_id}/check_in/{appointment_id}/process_appointment",
     * and the appointment request id fills the appointment_id placeholder.
     */
    @PUT(ENDPOINT_V2_APPOINTMENT_PROCESS_CHECK_IN)
    fun putAppointmentCheckIn(@Path("patient_id") patientId: Int,
                              @Path("appointment_id") appointmentRequestId: Int): Single<PutAppointmentCheckInResponse>

    @GET(ENDPOINT_V1_APPOINTMENT_CONFIRMATION_DETAILS)
    fun getAppointmentConfirmationDetails(@Path("patient_id") patientId: Int,
                                          @Path("appointment_id") appointmentId: Int): Single<AppointmentConfirmationDetailsResponse>

    @POST(ENDPOINT_V1_REFERRAL_PRE_AUTH)
    fun postPreVisitAuthorizationsReferrals(@Path("patient_id") patientId: Int,
                                            @Body authorizationRequest: ReferralAuthorizationRequest): Single<ReferralAuthorizationResponse>

    /**
     * Retrofit repeats the query key once for each list element. For example, listOf(1, 2) yields
     * two physician_type_id[] parameters, and an empty list sends none.
     */
    @GET("api/v2/patients/{patient_id}/providers/past_primary_care_visits")
    fun getPastVisitOfProvidersType(@Path("patient_id") patientId: Int,
                                    @Query("physician_type_id[]") providersType: List<Int>): Single<PastVisitOfProvidersTypeResponse>

    @GET(ENDPOINT_LOCATION_OF_CARE)
    fun getLocationOfCare(@Path("patient_id") patientId: Int,
                          @Query("schedule_session_id") scheduleSessionId: Int): Single<MdlLocationOfCareResponse>

    /**
     * When the option is null, "raldafen_not_available_option" is omitted from the query.
     */
    @PUT("api/v2/patients/{patient_id}/appointment_requests/{appointment_request_id}/complete_patient_pre_check_in")
    fun updateAppointmentRequestCheckInComplete(@Path("patient_id") patientId: Int,
                                                @Path("appointment_request_id") appointmentRequestId: Int,
                                                @Query("raldafen_not_available_option") raldafenNotAvailableOption: String?): Completable

    /**
     * The same nullable option rule as the pre-check-in call applies: null omits
     * raldafen_not_available_option. The confirmation body is always required.
     */
    @POST(ENDPOINT_V2_APPOINTMENT_REQUEST_CONFIRM)
    fun confirmAppointmentRequest(@Path("patient_id") patientId: Int,
                                  @Path("appointment_request_id") appointmentRequestId: Int,
                                  @Query("raldafen_not_available_option") raldafenNotAvailableOption: String?,
                                  @Body body: ConfirmAppointmentRequestBody): Single<ConfirmAppointmentRequestResponse>

    /**
     * Cancels an appointment request with a POST on the v3 route. This differs from cancel above,
     * which uses PUT on a v1 appointment and carries a reason body.
     */
    @POST(ENDPOINT_V3_APPOINTMENT_REQUEST_CANCEL)
    fun cancelAppointmentRequest(@Path("patient_id") patientId: Int,
                                 @Path("appointment_request_id") appointmentRequestId: Int): Single<Any>

    /**
     * Takes no patient id, because the route has no patient placeholder.
     */
    @GET(ENDPOINT_PUB_SUB_SETTINGS)
    fun getPubSubChatCredentials(): Single<PubSubCredentialsResponse>

    @GET(ENDPOINT_PUB_SUB_GET_ACTIVE_CHAT)
    fun getPubSubActiveChat(@Path("appointment_id") appointmentId: Int): Single<PubSubChatResponse>

    @POST(ENDPOINT_PUB_SUB_CREATE_NEW_CHAT)
    fun createPubSubChatSession(@Path("appointment_id") appointmentId: Int): Single<PubSubChatResponse>

    /**
     * Routes are composed with string templates, which const val allows because every part is
     * itself a constant. ENDPOINT already ends in "/appointments", while ENDPOINT_V2 stops at the
     * patient, so routes built on each have different shapes.
     */
    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/appointments"
        const val ENDPOINT_V2 = "api/v2/patients/{patient_id}"
        const val ENDPOINT_V2_APPOINTMENTS = "$ENDPOINT_V2/appointments"
        // Expands to "api/v2/patients/{patient_id}/appointments/{appointment_id}".
        const val ENDPOINT_V2_RESCHEDULE = "$ENDPOINT_V2_APPOINTMENTS/{appointment_id}"
        const val ENDPOINT_V2_REQUESTED_APPOINTMENTS = "$ENDPOINT_V2/appointment_requests"
        const val ENDPOINT_V2_PROVIDERS = "$ENDPOINT_V2/providers"
        // The patient id segment follows "appointments" here, unlike the other patient routes.
        const val REQUEST_APPOINTMENT_ENDPOINT =
                "api/v1/patients/appointments/{patient_id}/request_appointment"
        const val APPOINTMENT_VIDEO_BACKEND_ENDPOINT =
                "$ENDPOINT/{appointment_id}/video_backend"
        const val APPOINTMENT_ENTERED_WAITING_ROOM_ENDPOINT =
                "$ENDPOINT/{appointment_id}/entered_waiting_room"
        const val APPOINTMENT_CONFIRMATION_PRELOAD_ENDPOINT = "$ENDPOINT/confirmation_preload"
        const val SAV_CONFIRMATION_DATA = "$ENDPOINT_V2/sav_confirmation_data"
        // Both participant routes go through cust_appointments under the v2 patient root, not
        // through ENDPOINT_V2_APPOINTMENTS.
        const val INVITE_PARTICIPANT = "$ENDPOINT_V2/cust_appointments/{appointment_id}/invite_participants"
        const val UNINVITE_PARTICIPANT = "$ENDPOINT_V2/cust_appointments/{appointment_id}/invite_participants/{invitee_token}"
        const val ENDPOINT_V2_UPCOMING_APPOINTMENTS = "$ENDPOINT_V2/appointments/upcoming"
        const val ENDPOINT_V1_RECENT_VISIT_REASON = "$ENDPOINT/recent_visit_reasons"
        const val ENDPOINT_V2_VISIT_SUMMARY = "$ENDPOINT_V2/visit_summary"
        const val ENDPOINT_V1_APPOINTMENT_CONFIRMATION_DETAILS = "$ENDPOINT/{appointment_id}/confirmation_details"
        const val ENDPOINT_EXTERNAL_APPOINTMENTS = "api/v1/patients/{patient_id}/external_cust_appointments"
        const val ENDPOINT_LOCATION_OF_CARE = "$ENDPOINT/location_of_care"
        // The v3 routes are written out in full because no v3 base constant exists to build them
        // from.
        const val ENDPOINT_V3_REQUESTED_APPOINTMENTS =
            "api/v3/patients/{patient_id}/appointment_requests/pending"
        const val ENDPOINT_V3_APPOINTMENT_REQUEST_SUMMARY =
            "api/v3/patients/{patient_id}/appointment_requests/{appointment_request_id}/summary"
        const val ENDPOINT_V2_APPOINTMENT_CHECK_IN = "$ENDPOINT_V2/check_in"
        const val ENDPOINT_V2_APPOINTMENT_PROCESS_CHECK_IN =
            "$ENDPOINT_V2_APPOINTMENT_CHECK_IN/{appointment_id}/process_appointment"
        // Expands to
        // "api/v2/patients/{patient_id}/appointment_requests/{appointment_request_id}/confirm_multiple_and_single_appointment_requests".
        const val ENDPOINT_V2_APPOINTMENT_REQUEST_CONFIRM =
            "$ENDPOINT_V2/appointment_requests/{appointment_request_id}/confirm_multiple_and_single_appointment_requests"
        const val ENDPOINT_V3_APPOINTMENT_REQUEST_CANCEL =
            "api/v3/patients/{patient_id}/appointment_requests/{appointment_request_id}/cancel"
        const val ENDPOINT_V1_REFERRAL_PRE_AUTH = "api/v1/patients/{patient_id}/referrals/pre_visit_authorizations"
        const val ENDPOINT_PUB_SUB_SETTINGS = "/api/v1/pub_sub_settings"
        const val ENDPOINT_PUB_SUB_GET_ACTIVE_CHAT =
            "/api/v1/appointments/{appointment_id}/chats/active_chat"
        const val ENDPOINT_PUB_SUB_CREATE_NEW_CHAT =
            "/api/v1/appointments/{appointment_id}/chats"
    }
}
