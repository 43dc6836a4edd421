package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Extends a session: the refresh token goes in the body, the session's token in the header.
 */
data class MdlRefreshTokenInfo(
    @SerializedName("refresh_token") val refreshToken: String
)
