package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlAppointmentRatingValue

/**
 * A patient's rating of an appointment; its patient id also names the route it is posted to.
 */
data class MdlPatientRatingRequest(
    @SerializedName("patient_id") val patientId: Optional<Int> = Optional.absent(),
    @SerializedName("appointment_id") val appointmentId: Int? = null,
    @SerializedName("rating") val rating: MdlAppointmentRatingValue? = null
)
