/*
 * Lists the patient's connected cloud device sources under "connected_cloud_devices", defaulting
 * to an empty list rather than null.
 */
package com.raldafen.models.api.healthtracking

import com.google.gson.annotations.SerializedName

data class MdlCloudDevicesSourceResponse(
    @SerializedName("connected_cloud_devices") val connectedCloudDevices: List<MdlCloudDevicesTable> = emptyList()
)
