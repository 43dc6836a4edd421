/*
 * Implements MdlLabsService by forwarding each call to LabsApi and reshaping arguments or
 * responses where the two interfaces differ. Only appointment creation routes its errors through
 * ErrorTransformer. The two appointment lookups unwrap the appointment details from their response
 * wrapper, and the location and availability calls return the API responses unchanged.
 */
package com.raldafen.services.labs

import com.raldafen.models.api.MdlAppointmentResponse
import com.raldafen.models.api.MdlPatientLabAppointmentResponseDetails
import com.raldafen.models.api.MdlPatientRescheduleLabAppointmentResponseDetails
import com.raldafen.models.api.labs.availabilities.MdlLabsAvailabilityResponse
import com.raldafen.models.api.labs.location.MdlLabApiResponse
import com.raldafen.models.model.MdlLabAppointmentRequest
import com.raldafen.models.model.MdlRescheduleLabAppointmentRequest
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlError
import io.reactivex.Observable
import io.reactivex.Single

class MdlLabImpl(
        private val api: LabsApi
) : MdlLabsService {
    /**
     * radius is not passed, so the API default of null applies and no radius parameter is sent.
     */
    override fun getLabsLocation(pZip: String, labName: String, city: String, state: String): Single<MdlLabApiResponse> =
            api.getLabLocations(zipCode = pZip, lab = labName, city = city, state = state)

    /**
     * The service's date argument becomes the start_date query parameter.
     */
    override fun getLabAvailability(locationId: Int, lab: String, stateAbbrev: String, locationCode: String, date: String, endDate: String?): Observable<MdlLabsAvailabilityResponse> =
            api.getLabAvailability(locationId = locationId,
                    lab = lab,
                    startDate = date,
                    state = stateAbbrev,
                    locationCode = locationCode,
                    endDate = endDate)

    /**
     * The transformer is given MdlError as its error class; the other methods pass API errors on
     * as emitted.
     */
    override fun createAppointment(requestMdlLab: MdlLabAppointmentRequest): Single<MdlAppointmentResponse> =
            api.createLabAppointment(requestMdlLab)
                    .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlError::class.java))

    override fun getStrandedLabAppointmentForUser(patientId: Int): Single<MdlPatientLabAppointmentResponseDetails> {
        return api.getStrandedLabAppointmentForUser(patientId)
                .map { it.appointment }
    }

    /**
     * Request fields are passed by position, so their order must match rescheduleLabAppointment:
     * location, lab type, time, patient, appointment id, location code.
     */
    override fun rescheduleAppointment(request: MdlRescheduleLabAppointmentRequest): Single<MdlPatientRescheduleLabAppointmentResponseDetails> {
        return api.rescheduleLabAppointment(request.locationId, request.labType, request.appointmentTime, request.patientId, request.appointmentId, request.locationCode)
                .map { it.appointment }
    }

}
