/*
 * A single sign-on request: the version name, the SSO token detail and an optional API
 * environment. The Builder needs the version name up front and takes the detail through its
 * setter, but never sets the environment. withApiEnvironment adds the environment afterwards, by
 * copying the built value.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.apienvironment.MdlApiEnvironment

data class MdlSingleSignOn(
    @SerializedName("version_name") val versionName: String,
    @SerializedName("sso_detail") val ssoDetail: MdlSSODetail? = null,
    @SerializedName("api_environment") val apiEnvironment: MdlApiEnvironment? = null
) {
    fun withApiEnvironment(pApiEnvironment: MdlApiEnvironment) = copy(apiEnvironment = pApiEnvironment)

    class Builder(private val versionName: String) {
        private var ssoDetail: MdlSSODetail? = null

        fun ssoDetail(pSsoDetail: MdlSSODetail) = apply { ssoDetail = pSsoDetail }

        fun build() = MdlSingleSignOn(versionName, ssoDetail)
    }

    companion object {
        @JvmStatic
        fun builder(pVersionName: String) = Builder(pVersionName)
    }
}
