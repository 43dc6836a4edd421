package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlVideoTechnology

/**
 * An appointment's video technology: sent to set it, and answered when the backend picks one.
 */
data class MdlPatientAppointmentVideoTechnologyRequest(
    @SerializedName("video_backend") val videoBackend: MdlVideoTechnology? = null
) {
    companion object {
        @JvmStatic
        fun withVideoBackend(pVideoBackend: MdlVideoTechnology) = MdlPatientAppointmentVideoTechnologyRequest(pVideoBackend)
    }
}
