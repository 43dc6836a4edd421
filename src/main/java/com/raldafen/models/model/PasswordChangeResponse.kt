package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The outcome of a password change, {"status":"success"} when it is changed.
 */
data class PasswordChangeResponse(
    @SerializedName("status") val status: Optional<String> = Optional.absent()
)
