/*
 * Supplies the AuthenticationService instance to code that depends only on this factory.
 */
package com.raldafen.services.authentication

interface AuthenticationServiceFactory {
    fun authenticationService() : AuthenticationService
}
