/*
 * Reads the notification list as an Optional, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlNotificationResponse(
    @SerializedName("notifications") val notifications: Optional<List<MdlDataNotification>> = Optional.absent()
)
