/*
 * Carries one phone number as a string, null when not given.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlPhoneNumber(
    @SerializedName("phone_number") val phoneNumber: String? = null
)
