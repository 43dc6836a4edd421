/*
 * Delegates both session tracking operations straight to the Retrofit API with the same arguments.
 * It adds no mapping, error handling or threading, so callers receive the API's Singles unchanged.
 */
package com.raldafen.services.patient.sessiontracking

import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingResponse
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartResponse

import io.reactivex.Single

class PatientSessionTrackingServiceImpl(private val api: PatientSessionTrackingApi) : PatientSessionTrackingService {
    override fun startSession(pPatientId: Int, pPatientSessionTrackingStartRequest: MdlPatientSessionTrackingStartRequest)
            : Single<MdlPatientSessionTrackingStartResponse> {
        // Any HTTP or network failure reaches subscribers as the Single's error, since nothing
        // here catches it.
        return api.startTracking(pPatientId, pPatientSessionTrackingStartRequest)
    }

    override fun updateSession(pPatientId: Int,
                               pSessionId: Int,
                               pPatientSessionTrackingRequest: MdlPatientSessionTrackingRequest): Single<MdlPatientSessionTrackingResponse> {
        // Argument order matters: patient id comes before session id, matching the two path
        // placeholders.
        return api.updateTracking(pPatientId, pSessionId, pPatientSessionTrackingRequest)
    }
}
