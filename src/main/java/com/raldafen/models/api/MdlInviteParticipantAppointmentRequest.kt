package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Invites a participant, reached at the given email, into an appointment.
 */
data class MdlInviteParticipantAppointmentRequest(
    @SerializedName("email") val email: String? = null
)
