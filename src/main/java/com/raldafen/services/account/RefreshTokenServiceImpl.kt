/*
 * Wraps RefreshTokenApi: it prefixes the raw token with Bearer, so token abc becomes the header
 * Bearer abc, then passes the returned session through withUpdatedExpirationTime with the
 * configured timeout.
 */
package com.raldafen.services.account

import com.raldafen.models.model.MdlRefreshTokenInfo
import com.raldafen.models.model.MdlUserSession
import io.reactivex.Single

internal class RefreshTokenServiceImpl(private val api: RefreshTokenApi, private val authenticationTokenTimeout: Long) : RefreshTokenService {

    override fun refreshToken(pToken: String, pRefreshTokenInfo: MdlRefreshTokenInfo): Single<MdlUserSession> =
            api.refreshToken("Bearer $pToken", pRefreshTokenInfo)
                    .map { it.withUpdatedExpirationTime(authenticationTokenTimeout) }
}
