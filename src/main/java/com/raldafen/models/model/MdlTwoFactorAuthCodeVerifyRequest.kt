package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The two-factor code the patient entered.
 */
data class MdlTwoFactorAuthCodeVerifyRequest(
    @SerializedName("code") val code: String
)
