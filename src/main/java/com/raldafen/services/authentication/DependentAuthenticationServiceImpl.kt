/*
 * Signs in a dependent by building a request from the id plus the environment and version name
 * fixed at construction, then posting it and passing the configured timeout into the returned
 * session.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlDependentSignIn
import com.raldafen.models.model.MdlUserSession
import com.raldafen.models.model.apienvironment.MdlApiEnvironment

import io.reactivex.Single

class DependentAuthenticationServiceImpl(private val dependentAuthenticationApi : DependentAuthenticationApi,
                                         private val apiEnvironment: MdlApiEnvironment,
                                         private val versionName: String,
                                         private val authenticationTokenTimeout: Long) : DependentAuthenticationService {
    override fun signIn(pDependentId: Int): Single<MdlUserSession> {
        val postDependentSignIn = MdlDependentSignIn.build(pDependentId, apiEnvironment, versionName)
        val dependentSignIn = dependentAuthenticationApi.dependentSignIn(postDependentSignIn)
        // The map runs only on success, handing authenticationTokenTimeout to
        // withUpdatedExpirationTime, and a failed request errors the Single.
        return dependentSignIn.map{ userSession -> userSession.withUpdatedExpirationTime(authenticationTokenTimeout) }
    }
}
