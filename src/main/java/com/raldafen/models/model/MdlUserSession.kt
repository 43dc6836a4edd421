package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A signed-in user's session. [expirationTime] is in epoch milliseconds; the server does not send
 * it, the services stamp it with [withUpdatedExpirationTime].
 */
data class MdlUserSession(
    @SerializedName("token") val token: String? = null,
    @SerializedName("sign_in_user_info") val signInUserInfo: MdlSignInUserInfo? = null,
    @SerializedName("expiration_time") val expirationTime: Long = 0
) {
    /**
     * A copy that expires [pTimeout] milliseconds from now.
     */
    fun withUpdatedExpirationTime(pTimeout: Long) =
        copy(expirationTime = System.currentTimeMillis() + pTimeout)

    class Builder(private val expirationTime: Long) {
        private var token: String? = null
        private var signInUserInfo: MdlSignInUserInfo? = null

        fun token(pToken: String) = apply { token = pToken }

        fun signInUserInfo(pSignInUserInfo: MdlSignInUserInfo) = apply { signInUserInfo = pSignInUserInfo }

        fun build() = MdlUserSession(token, signInUserInfo, expirationTime)
    }

    companion object {
        @JvmStatic
        fun builder(pExpirationTime: Long) = Builder(pExpirationTime)
    }
}
