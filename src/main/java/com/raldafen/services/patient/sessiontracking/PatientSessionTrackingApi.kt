/*
 * Declares the Retrofit calls for tracking a patient's schedule sessions. A POST creates a session
 * under the collection path, and a PUT updates one session addressed by its id. The two calls use
 * separate request and response models, and the PUT needs both the patient id and the session id
 * in its path.
 */
package com.raldafen.services.patient.sessiontracking

import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingResponse
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PatientSessionTrackingApi {
    @POST(ENDPOINT)
    fun startTracking(@Path("patient_id") pPatientId: Int,
                      @Body pSessionTrackingStartRequest: MdlPatientSessionTrackingStartRequest): Single<MdlPatientSessionTrackingStartResponse>

    /**
     * For patient 5 and session 9, the relative path becomes
     * api/v2/patients/5/schedule_sessions/9.
     */
    @PUT("$ENDPOINT/{session_id}")
    fun updateTracking(@Path("patient_id") pPatientId: Int,
                       @Path("session_id") pSessionId: Int,
                       @Body pSessionTrackingRequest: MdlPatientSessionTrackingRequest): Single<MdlPatientSessionTrackingResponse>

    /**
     * ENDPOINT is the collection path; the PUT path adds a session id to it.
     */
    companion object {
        const val ENDPOINT = "api/v2/patients/{patient_id}/schedule_sessions"
    }
}
