package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the username is free to take.
 */
data class MdlUsernameAvailability(
    @SerializedName("available") val isAvailable: Optional<Boolean> = Optional.absent()
)
