/*
 * Implements the health tracking service over the Retrofit interface. Most methods return the
 * API's Single unchanged; the two device listings map the response to its inner list, and the
 * guide download relies on the API's default header value. No retries, caching or error handling
 * are added, so network and parse failures reach subscribers as errors.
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

class MdlHealthTrackingServiceImpl(private val api: HealthTrackingApi) : MdlHealthTrackingService {

    override fun getHealthTrackingPrograms(pPatientId: Int): Single<MdlHealthTrackingProgramsResponse> {
        return api.getHealthPrograms(pPatientId)
    }

    override fun deletePatientVital(pPatientId: Int, pVitalId: Int): Single<JsonObject> {
        return api.deletePatientVital(pPatientId, pVitalId)
    }

    override fun getRemoteTrackingDevices(pPatientId: Int, pKind: String): Single<List<MdlHealthTrackingDevice>> {
        // map runs only after a successful response and keeps just rpmDevices; under RxJava 2 a
        // null value there becomes an error signal instead of an emission.
        return api.getRemoteTrackingDevices(pPatientId, pKind).map { it.rpmDevices }
    }

    override fun postValidicUser(pPatientId: Int): Single<MdlValidicUser> {
        return api.postValidicUser(pPatientId)
    }

    override fun getConnectedCloudDevices(pPatientId: Int): Single<List<MdlCloudDevicesTable>> {
        // Same unwrapping as the device listing, keeping only connectedCloudDevices.
        return api.getConnectedCloudDevices(pPatientId).map { it.connectedCloudDevices }
    }

    override fun getRemoteTrackingDevice(pDeviceId: Int): Single<MdlHealthTrackingDevice> {
        return api.getRemoteTrackingDevice(pDeviceId)
    }

    override fun getFrequentlyAskedQuestions(): Single<MdlFrequentlyAskedQuestionsResponse> {
        return api.getFrequentlyAskedQuestions()
    }

    override fun getValidicPatientDetails(pPatientId: Int): Single<MdlValidicPatientDetailsResponse> {
        return api.getValidicPatientDetails(pPatientId)
    }

    override fun getRpmCloudInstructions(): Single<Response<ResponseBody>> {
        // No argument is passed, so the isNoAuth header is sent as true.
        return api.getRpmCloudInstructions()
    }

    override fun getProgramUnderstandMyReadings(patientId: Int, programId: Int, averageTimeframe: Int?): Single<UnderstandMyReadingsResponse> {
        // The interface's null default carries over here, so callers that omit averageTimeframe
        // send no such query parameter.
        return api.getProgramUnderstandMyReadings(patientId, programId, averageTimeframe)
    }
}
