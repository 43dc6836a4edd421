/*
 * Holds the patient's requested appointments, read as a list from the appointment_request key and
 * absent when the reply omits it.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientRequestedAppointment

data class MdlRequestedAppointmentsGetResponse(
    @SerializedName("appointment_request") val appointmentRequest: Optional<List<MdlPatientRequestedAppointment>> = Optional.absent()
)
