package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the two-factor code entered was verified.
 */
data class MdlTwoFactorAuthCodeVerifyResponse(
    @SerializedName("verified") val isVerified: Optional<Boolean> = Optional.absent()
)
