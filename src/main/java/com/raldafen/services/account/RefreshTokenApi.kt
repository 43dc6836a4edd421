/*
 * Posts refresh token info to the auth extension endpoint to get a new user session; the caller
 * supplies the whole Authorization header value.
 */
package com.raldafen.services.account

import com.raldafen.models.model.MdlRefreshTokenInfo
import com.raldafen.models.model.MdlUserSession
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface RefreshTokenApi {

    @POST(REFRESH_TOKEN_ENDPOINT)
    fun refreshToken(@Header("Authorization") pToken: String, @Body pRefreshTokenInfo: MdlRefreshTokenInfo): Single<MdlUserSession>

    companion object {
        const val REFRESH_TOKEN_ENDPOINT = "api/v1/mobile_user_auth/auth_extend"
    }
}
