package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the authentication code was sent, e.g. {"status":"success"}.
 */
data class MdlSendCodeForAuthenticationResponse(
    @SerializedName("status") val status: Optional<String> = Optional.absent()
)
