package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * Changes a family member's email.
 */
data class MdlUpdatePatientBody(
    @SerializedName("email") val email: String
)
