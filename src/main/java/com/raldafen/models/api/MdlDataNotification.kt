package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A notification to the patient; [id] is the one markNotificationAsRead takes. */
data class MdlDataNotification(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("message") val message: Optional<String> = Optional.absent(),
    @SerializedName("is_read") val isRead: Optional<Boolean> = Optional.absent()
)
