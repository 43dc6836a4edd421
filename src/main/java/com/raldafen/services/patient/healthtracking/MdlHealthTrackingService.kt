/*
 * Defines the health tracking operations offered to callers; unlike the Retrofit interface, the
 * two device lookups return plain lists instead of response wrappers, and the guide download takes
 * no header argument.
 */
package com.raldafen.services.patient.healthtracking

import com.google.gson.JsonObject
import com.raldafen.models.api.healthtracking.MdlCloudDevicesTable
import com.raldafen.models.api.healthtracking.MdlHealthTrackingDevice
import com.raldafen.models.api.healthtracking.MdlHealthTrackingProgramsResponse
import com.raldafen.models.api.healthtracking.MdlValidicPatientDetailsResponse
import com.raldafen.models.api.healthtracking.UnderstandMyReadingsResponse
import com.raldafen.models.model.MdlFrequentlyAskedQuestionsResponse
import com.raldafen.models.model.MdlValidicUser
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface MdlHealthTrackingService {
    fun getHealthTrackingPrograms(pPatientId: Int): Single<MdlHealthTrackingProgramsResponse>

    fun deletePatientVital(pPatientId: Int,  pVitalId: Int): Single<JsonObject>

    /**
     * Emits only the device list, unwrapped from the API response.
     */
    fun getRemoteTrackingDevices(pPatientId: Int, pKind: String): Single<List<MdlHealthTrackingDevice>>

    fun postValidicUser(pPatientId: Int): Single<MdlValidicUser>

    fun getConnectedCloudDevices(pPatientId: Int): Single<List<MdlCloudDevicesTable>>

    fun getRemoteTrackingDevice(pDeviceId: Int): Single<MdlHealthTrackingDevice>

    fun getFrequentlyAskedQuestions(): Single<MdlFrequentlyAskedQuestionsResponse>

    fun getValidicPatientDetails(pPatientId: Int): Single<MdlValidicPatientDetailsResponse>
    
    /**
     * Keeps the raw Retrofit Response so callers can check the status and stream the body
     * themselves.
     */
    fun getRpmCloudInstructions(): Single<Response<ResponseBody>>

    /**
     * averageTimeframe defaults to null, which the implementation passes on so the query parameter
     * is left out.
     */
    fun getProgramUnderstandMyReadings(patientId: Int, programId: Int, averageTimeframe: Int? = null): Single<UnderstandMyReadingsResponse>
}
