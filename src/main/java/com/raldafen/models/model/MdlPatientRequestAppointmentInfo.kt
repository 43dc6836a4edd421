package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlPatientAppointmentPreferredTime

/**
 * An appointment asked of a provider, at the time of day the patient prefers.
 */
data class MdlPatientRequestAppointmentInfo(
    @SerializedName("provider_id") val providerId: Int? = null,
    @SerializedName("preferred_time") val preferredTime: MdlPatientAppointmentPreferredTime? = null
)
