package com.raldafen.models.model

import com.raldafen.models.api.MdlSystemSetting

/**
 * The server's settings, keyed by setting name.
 */
data class MdlSystemSettings(val settings: Map<String, MdlSystemSetting> = emptyMap()) {
    companion object {
        @JvmStatic
        fun builder() = MdlSystemSettingsBuilder()
    }
}
