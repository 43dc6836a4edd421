package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the provider is ready for the appointment.
 */
data class MdlPatientAppointmentProviderStatus(
    @SerializedName("provider_status") val providerStatus: Optional<Boolean> = Optional.absent()
)
