/*
 * Declares the Retrofit endpoints for health tracking: outreach programs and their reading
 * summaries, devices and their FAQ, the patient's Validic record and connected cloud sources,
 * vital deletion, and a PDF guide download. Paths come from the companion constants, with
 * placeholders filled from @Path arguments and filters sent as @Query parameters.
 */
package com.raldafen.services.patient.healthtracking

import com.google.gson.JsonObject
import com.raldafen.models.api.healthtracking.MdlCloudDevicesSourceResponse
import com.raldafen.models.api.healthtracking.MdlHealthTrackingDevice
import com.raldafen.models.api.healthtracking.MdlHealthTrackingDevicesResponse
import com.raldafen.models.api.healthtracking.MdlHealthTrackingProgramsResponse
import com.raldafen.models.api.healthtracking.MdlValidicPatientDetailsResponse
import com.raldafen.models.api.healthtracking.UnderstandMyReadingsResponse
import com.raldafen.models.model.MdlFrequentlyAskedQuestionsResponse
import com.raldafen.models.model.MdlValidicUser
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface HealthTrackingApi {

    @GET(HEALTH_TRACKING_PATIENT_PROGRAMS)
    fun getHealthPrograms(@Path("patient_id") pPatientId: Int): Single<MdlHealthTrackingProgramsResponse>

    @POST(CREATE_VALIDIC_USER)
    fun postValidicUser(@Path("patient_id") pPatientId: Int): Single<MdlValidicUser>

    @DELETE(DELETE_VITAL)
    fun deletePatientVital(@Path("patient_id") pPatientId: Int,
                           @Path("id") pVitalId: Int): Single<JsonObject>

    @GET(REMOTE_TRACKING_DEVICES)
    fun getRemoteTrackingDevices(
            @Query("patient_id")  pPatientId: Int, 
            @Query("kind") pKind: String
    ): Single<MdlHealthTrackingDevicesResponse>

    @GET(CONNECTED_CLOUD_DEVICES)
    fun getConnectedCloudDevices(@Path("patient_id") pPatientId: Int): Single<MdlCloudDevicesSourceResponse>

    /**
     * Appends the device id as a path segment of the device collection path.
     */
    @GET(REMOTE_TRACKING_DEVICES + "/{id}")
    fun getRemoteTrackingDevice(@Path("id") pDeviceId: Int): Single<MdlHealthTrackingDevice>


    @GET(VALIDIC_PATIENT_DETAILS)
    fun getValidicPatientDetails(@Path("patient_id") pPatientId: Int): Single<MdlValidicPatientDetailsResponse>

    @Streaming
    @GET("https://cdn.example/affiliations-prod/static_asset/rpm_patient_guide.pdf")
    fun getRpmCloudInstructions(@Header("isNoAuth") auth: Boolean = true): Single<Response<ResponseBody>>

    @GET(FAQ_ENDPOINT)
    fun getFrequentlyAskedQuestions(): Single<MdlFrequentlyAskedQuestionsResponse>

    /**
     * A null averageTimeframe drops that query parameter from the URL.
     */
    @GET("$BASE_URL/outreach_program_patients/{outreach_program_patient_id}/understand_my_readings")
    fun getProgramUnderstandMyReadings(@Path("patient_id") patientId: Int,
                                       @Path("outreach_program_patient_id") programId: Int,
                                       @Query("average_timeframe") averageTimeframe: Int?): Single<UnderstandMyReadingsResponse>
    
    companion object {
        // Paths starting with a slash resolve from the host root and replace the base URL's path,
        // unlike the relative questionnaire endpoint.
        private const val BASE_URL = "/api/v2/patients/{patient_id}"
        const val REMOTE_TRACKING_DEVICES      = "/api/v1/rpm_devices"
        const val FAQ_ENDPOINT                 = "/api/v1/rpm_devices/frequently_asked_questions"
        const val HEALTH_TRACKING_PATIENT_PROGRAMS = "$BASE_URL/outreach_program_patients"
        const val CONNECTED_CLOUD_DEVICES = "/api/v1/patients/{patient_id}/patient_validic_details/sources"
        // Shares its path with VALIDIC_PATIENT_DETAILS; only the HTTP method, POST here and GET
        // there, tells the two calls apart.
        const val CREATE_VALIDIC_USER = "/api/v1/patients/{patient_id}/patient_validic_details"
        const val DELETE_VITAL = "$BASE_URL/patient_vitals/{id}"
        const val VALIDIC_PATIENT_DETAILS = "/api/v1/patients/{patient_id}/patient_validic_details"
    }
}
