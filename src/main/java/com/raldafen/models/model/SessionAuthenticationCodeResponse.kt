package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The session started once the authentication code is verified: its token.
 */
data class SessionAuthenticationCodeResponse(
    @SerializedName("token") val token: Optional<String> = Optional.absent()
)
