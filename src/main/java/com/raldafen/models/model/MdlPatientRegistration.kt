package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A new patient's account: the names, the email, and the credentials to sign in with.
 */
data class MdlPatientRegistration(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
