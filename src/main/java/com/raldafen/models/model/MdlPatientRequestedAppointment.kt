package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientAppointmentPreferredTime

/**
 * A pending appointment request: of which provider, at the time of day the patient prefers.
 */
data class MdlPatientRequestedAppointment(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("provider_id") val providerId: Optional<Int> = Optional.absent(),
    @SerializedName("preferred_time") val preferredTime: Optional<MdlPatientAppointmentPreferredTime> = Optional.absent()
)
