package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The member's single sign-on credentials: the token that the SSO partner issued.
 */
data class MdlSSODetail(
    @SerializedName("sso_token") val ssoToken: String
)
