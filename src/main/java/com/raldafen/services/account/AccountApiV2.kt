/*
 * Declares Retrofit endpoints for version-two patient account calls, plus the two-factor code,
 * state list and demographics requests. Each method maps to one HTTP request: @Path values fill
 * the braces in the template and @Query values are appended to the URL. Results come back as
 * RxJava Completable or Single and are sent only on subscription. Three methods PUT to the same
 * patient profile path and differ only in the body they send and the type they parse back.
 */
package com.raldafen.services.account

import com.google.gson.JsonObject
import com.raldafen.models.api.MdlGrantAuthorizationRequest
import com.raldafen.models.api.MdlPatientAccountDetailsRequest
import com.raldafen.models.api.MdlPatientProfileGetResponse
import com.raldafen.models.api.MdlUpdatePatientBody
import com.raldafen.models.api.MdlUsStatesResponse
import com.raldafen.models.api.appointments.MdlCancelAppointmentReasonsResponse
import com.raldafen.models.api.sexassignedatbirth.PatientSexAssignedAtBirthRequest
import com.raldafen.models.api.sexassignedatbirth.SexesAssignedAtBirthResponse
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyRequest
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyResponse
import com.raldafen.models.model.MdlTwoFactorAuthRequestCodeRequest
import com.raldafen.models.model.MdlTwoFactorAuthRequestCodeResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApiV2 {

    companion object {
        const val PATIENT_PROFILE_ENDPOINT = "api/v2/patients/{id}"
        const val CANCEL_APPOINTMENT_REASONS_ENDPOINT = "api/v2/patients/{id}/appointments/{appointment_id}/cancel_reasons"
        /**
         * Paths that begin with a slash resolve against the host root and drop any path in the
         * Retrofit base URL, while the paths without a slash append to the base URL's path.
         */
        const val ENDPOINT_TWO_FACTOR_AUTH = "/api/v1/two_factor_auth/codes"
        const val ENDPOINT_TWO_FACTOR_AUTH_RESEND = "/api/v1/two_factor_auth/codes/{codeId}/resend"
        const val ENDPOINT_STATES = "/api/v2/states"
        const val ENDPOINT_DEMOGRAPHICS = "api/v1/patient_demographics"
    }

    /**
     * The impersonating flag is sent as a query value, so getPatientProfile(12, true) requests
     * api/v2/patients/12?impersonating=true.
     */
    @GET(PATIENT_PROFILE_ENDPOINT)
    fun getPatientProfile(
            @Path("id") pPatientId: Int,
            @Query("impersonating") pImpersonating: Boolean
    ): Single<MdlPatientProfileGetResponse>

    @POST("api/v2/patients/{id}/account_access_authorizations")
    fun grantAccessAuthorization(
            @Path("id") pPatientId: Int,
            @Body data: MdlGrantAuthorizationRequest
    ): Completable

    /**
     * The user losing access goes in the query string, not a body: removeAccessAuthorization(5, 9)
     * sends DELETE
     * api/v2/patients/5/account_access_authorizations/unauthorize?authorized_user_id=9.
     */
    @DELETE("api/v2/patients/{id}/account_access_authorizations/unauthorize")
    fun removeAccessAuthorization(
            @Path("id") pPatientId: Int,
            @Query("authorized_user_id") data: Int
    ): Completable

    @GET(CANCEL_APPOINTMENT_REASONS_ENDPOINT)
    fun getPatientCancelReasons(
            @Path("id") pPatientId: Int,
            @Path("appointment_id") pAppointmentId: Int
    ): Single<MdlCancelAppointmentReasonsResponse>

    /**
     * The response is left as a raw Gson JsonObject rather than a typed model.
     */
    @PUT(PATIENT_PROFILE_ENDPOINT)
    fun updatePatientMail(
            @Path("id") pPatientId: Int,
            @Body pUpdateBody: MdlUpdatePatientBody
    ): Single<JsonObject>

    @POST(ENDPOINT_TWO_FACTOR_AUTH)
    fun requestTwoFactorAuthCode(
            @Body request: MdlTwoFactorAuthRequestCodeRequest
    ): Single<MdlTwoFactorAuthRequestCodeResponse>

    @GET(ENDPOINT_TWO_FACTOR_AUTH_RESEND)
    fun resendTwoFactorAuthCode(
            @Path("codeId") codeId: Int
    ): Single<MdlTwoFactorAuthRequestCodeResponse>

    /**
     * String templating in the const expands this to
     * /api/v1/two_factor_auth/codes/{codeId}/verify, and Retrofit then fills in codeId.
     */
    @POST("$ENDPOINT_TWO_FACTOR_AUTH/{codeId}/verify")
    fun verifyTwoFactorAuthCode(
            @Path("codeId") codeId: Int,
            @Body codeVerifyRequest: MdlTwoFactorAuthCodeVerifyRequest
    ): Single<MdlTwoFactorAuthCodeVerifyResponse>

    @GET(ENDPOINT_STATES)
    fun getAllStates(): Single<MdlUsStatesResponse>

    @PUT(PATIENT_PROFILE_ENDPOINT)
    fun updatePatientAccountDetail(
            @Path("id") pPatientId: Int,
            @Body pPatientRequest: MdlPatientAccountDetailsRequest
    ): Completable

    @GET("$ENDPOINT_DEMOGRAPHICS/sexes_assigned_at_birth")
    fun getSexAssignedAtBirthList(): Single<SexesAssignedAtBirthResponse>

    @PUT(PATIENT_PROFILE_ENDPOINT)
    fun updateSexAssignedAtBirth(
        @Path("id") patientId: Int,
        @Body patientRequest: PatientSexAssignedAtBirthRequest
    ): Single<MdlPatientProfileGetResponse>

}
