/*
 * Contract for starting and updating a patient's tracked session, each returning a Single of the
 * matching response model. Updates are addressed by patient id plus session id.
 */
package com.raldafen.services.patient.sessiontracking

import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingResponse
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartResponse

import io.reactivex.Single

interface PatientSessionTrackingService {
    fun startSession(pPatientId: Int, pPatientSessionTrackingStartRequest: MdlPatientSessionTrackingStartRequest): Single<MdlPatientSessionTrackingStartResponse>

    /**
     * The session id is a separate argument from the request model.
     */
    fun updateSession(pPatientId: Int,
                      pSessionId: Int,
                      pPatientSessionTrackingRequest: MdlPatientSessionTrackingRequest): Single<MdlPatientSessionTrackingResponse>
}
