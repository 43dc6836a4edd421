/*
 * Returned by MdlSystemSettings.builder; build wraps the map it holds, which is empty unless
 * settings was called.
 */
package com.raldafen.models.model

import com.raldafen.models.api.MdlSystemSetting

class MdlSystemSettingsBuilder {
    private var settings: Map<String, MdlSystemSetting> = emptyMap()

    fun settings(pSettings: Map<String, MdlSystemSetting>) = apply { settings = pSettings }

    fun build() = MdlSystemSettings(settings)
}
