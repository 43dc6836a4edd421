/*
 * Lists the remote tracking devices found under "rpm_devices", defaulting to an empty list.
 */
package com.raldafen.models.api.healthtracking

import com.google.gson.annotations.SerializedName

data class MdlHealthTrackingDevicesResponse(
    @SerializedName("rpm_devices") val rpmDevices: List<MdlHealthTrackingDevice> = emptyList()
)
