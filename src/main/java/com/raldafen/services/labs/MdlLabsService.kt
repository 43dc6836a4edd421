/*
 * Defines the lab scheduling operations that callers use, with MdlLabImpl backing them through
 * LabsApi.
 */
package com.raldafen.services.labs

import com.raldafen.models.api.MdlAppointmentResponse
import com.raldafen.models.api.MdlPatientLabAppointmentResponseDetails
import com.raldafen.models.api.MdlPatientRescheduleLabAppointmentResponseDetails
import com.raldafen.models.api.labs.availabilities.MdlLabsAvailabilityResponse
import com.raldafen.models.api.labs.location.MdlLabApiResponse
import com.raldafen.models.model.MdlLabAppointmentRequest
import com.raldafen.models.model.MdlRescheduleLabAppointmentRequest
import io.reactivex.Observable
import io.reactivex.Single

interface MdlLabsService {
        /**
         * Overrides inherit these defaults, so a call with only a zip code sends empty lab, city
         * and state values.
         */
        fun getLabsLocation(
                pZip: String = "",
                labName: String = "",
                city: String = "",
                state: String = ""): Single<MdlLabApiResponse>

    /**
     * locationCode and date default to empty strings, which are still sent as empty parameters; a
     * null endDate leaves the range end out.
     */
    fun getLabAvailability(
            locationId: Int,
            lab: String,
            stateAbbrev: String,
            locationCode: String = "",
            date: String = "",
            endDate: String? = null): Observable<MdlLabsAvailabilityResponse>

    fun createAppointment(requestMdlLab: MdlLabAppointmentRequest): Single<MdlAppointmentResponse>

    fun getStrandedLabAppointmentForUser(patientId: Int): Single<MdlPatientLabAppointmentResponseDetails>

    fun rescheduleAppointment(request: MdlRescheduleLabAppointmentRequest): Single<MdlPatientRescheduleLabAppointmentResponseDetails>
}
