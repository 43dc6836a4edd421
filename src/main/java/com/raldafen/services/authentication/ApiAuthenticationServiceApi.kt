package com.raldafen.services.authentication

import com.raldafen.models.api.MdlApiSessionRequest
import com.raldafen.models.model.MdlApiSession

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Main interface to login to [ApiAuthenticationService] service for our api.
 */
interface ApiAuthenticationServiceApi {

    /**
     * Relative path, appended to the base URL's path by Retrofit.
     */
    @POST(ENDPOINT)
    fun getApiSession(@Body pApiSessionRequest: MdlApiSessionRequest): Single<MdlApiSession>

    companion object {

        const val ENDPOINT = "auth/auth_token"
    }

}
