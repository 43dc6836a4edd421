package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlVideoTechnology

/**
 * The video technologies the device supports, from which the backend picks one.
 */
data class MdlPatientAppointmentVideoBackendSupport(
    @SerializedName("supported_video_backends") val supportedVideoBackends: List<MdlVideoTechnology>? = null
)
