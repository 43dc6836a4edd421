/*
 * Sign-in credentials, with an optional MdlApiEnvironment attached to the request.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.apienvironment.MdlApiEnvironment

data class MdlSignIn(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("api_environment") val apiEnvironment: MdlApiEnvironment? = null
) {
    /**
     * Returns a copy with the environment set; the username and password carry over unchanged.
     */
    fun withApiEnvironment(pApiEnvironment: MdlApiEnvironment) = copy(apiEnvironment = pApiEnvironment)
}
