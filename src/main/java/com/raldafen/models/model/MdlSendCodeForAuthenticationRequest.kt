package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for an authentication code to be sent to the user's phone number.
 */
data class MdlSendCodeForAuthenticationRequest(
    @SerializedName("phone_number") val phoneNumber: String
)
