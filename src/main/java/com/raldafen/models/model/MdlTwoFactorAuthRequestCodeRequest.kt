package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for a two-factor code, sent by [method] (as the patient chose it).
 */
data class MdlTwoFactorAuthRequestCodeRequest(
    @SerializedName("method") val method: String
)
