package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The session started with an authentication code: its token.
 */
data class AuthCodeSessionResponse(
    @SerializedName("token") val token: Optional<String> = Optional.absent()
)
