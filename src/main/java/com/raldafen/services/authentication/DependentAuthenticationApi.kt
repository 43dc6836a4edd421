/*
 * Declares the Retrofit POST that exchanges a dependent sign-in body for a user session.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlDependentSignIn
import com.raldafen.models.model.MdlUserSession

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface DependentAuthenticationApi {

    companion object {
        const val ENDPOINT_AUTHENTICATION = "/api/v1/mobile_user_auth"

    }

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL.
     */
    @POST("$ENDPOINT_AUTHENTICATION/dependent_auth_token")
    fun dependentSignIn(@Body pSignIn: MdlDependentSignIn) : Single<MdlUserSession>
}
