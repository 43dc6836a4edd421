package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The authentication code received, with the phone number it was sent to.
 */
data class AuthCodeSessionRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("code") val code: String
)
