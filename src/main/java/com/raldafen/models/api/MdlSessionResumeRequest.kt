/*
 * Asks the backend to resume a session in a chosen way. The static factory wraps the restore type
 * in a new MdlSessionResumeConfiguration, so callers pass only the type.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.model.MdlSessionResumeConfiguration

/**
 * Sends the configuration in the shape that [MdlSessionResumeResponse] reads it back.
 */
data class MdlSessionResumeRequest(
    @SerializedName("configuration") val configuration: MdlSessionResumeConfiguration
) {
    companion object {
        @JvmStatic
        fun withSessionRestoreType(pSessionRestoreType: MdlSessionRestoreType) =
            MdlSessionResumeRequest(MdlSessionResumeConfiguration(pSessionRestoreType))
    }
}
