/*
 * Signs in as a dependent identified by an integer id.
 */
package com.raldafen.services.authentication

import com.raldafen.models.model.MdlUserSession

import io.reactivex.Single

interface DependentAuthenticationService {
    fun signIn(pDependentId: Int) : Single<MdlUserSession>
}
