/*
 * Holds the list of system settings from the backend, each a MdlSystemSetting name and value pair.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlSystemSettingsResponse(
    @SerializedName("system_settings")
    val systemSettings: Optional<List<MdlSystemSetting>> = Optional.absent()
)
