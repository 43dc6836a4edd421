package com.raldafen.services.authentication

import com.raldafen.models.model.AuthCodeSessionRequest
import com.raldafen.models.model.AuthCodeSessionResponse
import com.raldafen.models.model.MdlAccountExistenceResponse
import com.raldafen.models.model.MdlApiTokenRequest
import com.raldafen.models.model.MdlApiTokenResponse
import com.raldafen.models.model.MdlSSODetail
import com.raldafen.models.model.MdlSSOTransfer
import com.raldafen.models.model.MdlSendCodeForAuthenticationRequest
import com.raldafen.models.model.MdlSendCodeForAuthenticationResponse
import com.raldafen.models.model.MdlSignIn
import com.raldafen.models.model.MdlUserSession
import com.raldafen.models.model.PasswordChangeRequest
import com.raldafen.models.model.PasswordChangeResponse
import com.raldafen.models.model.SessionAuthenticationCodeResponse
import com.raldafen.models.model.VerifyAuthenticationCodeRequestBody
import com.raldafen.models.model.apienvironment.MdlApiEnvironment

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * All results are RxJava sources, so calls run only when subscribed. The methods returning Maybe
 * can complete with no value, and callers must handle that empty case along with errors.
 * singleSignOn and signIn take the API environment as a Single instead of a value, so it is
 * resolved within the returned chain. The token passed to ssoTransferCheck is the one received
 * from ssoTransfer, so the two calls run in that order.
 */
interface AuthenticationService {
    /*
     * Performs single sign on for the user
     * parameter [pSSODetail] SSO credentials
     * return MdlUserSession
     *
     */
    fun singleSignOn(pSSODetail: MdlSSODetail, pApiEnvironmentSingle : Single<MdlApiEnvironment>) : Maybe<MdlUserSession>

    /*
     * Gets the SSO status for the user
     * parameter [pSSODetail] SSO credentials
     * return MdlSSOTransfer
     *
     */
    fun ssoTransfer(pSSODetail: MdlSSODetail) : Maybe<MdlSSOTransfer>

    /*
     * Performs check for the user's SSO status
     * parameter [pSSOTransferToken] Is the token received after the ssoTransfer fetch
     * return MdlSSOTransfer
     *
     */
    fun ssoTransferCheck(pSSOTransferToken: String) : Single<MdlSSOTransfer>

    /*
     * Performs sign in action for the user
     * parameter [pSignIn] Username and Password for the user to sign in
     * return MdlUserSession
     *
     */
    fun signIn(pSignIn: MdlSignIn, pApiEnvironmentSingle : Single<MdlApiEnvironment>) : Single<MdlUserSession>

    /*
     * Performs sign out action for the user
     * return MdlUserSession
     *
     */
    fun signOut() : Single<MdlUserSession>

    /*
     * Sends an email to user with the recovery link to reset the password
     * parameter [pEmailOrUsername] Can be the username or Email Address
     * return Empty String (no need to return response so this method gets completed once email is sent
     * return Error in case of invalid params or API network error
     *
     * Note: [pEmailOrUsername] will be checked if it looks like an email, if not it is treated as an username
     */
    fun recoverPassword(pEmailOrUsername: String) : Single<String>

    /*
        * Call to check if the code is valid. This method will send a valid
        * response if phone number matches with users.
        */
    fun verifyAuthenticationCodeAndStartSession(
            verifyAuthenticationCodeRequestBody: VerifyAuthenticationCodeRequestBody): Single<SessionAuthenticationCodeResponse>

    /*
     * Sends an email to user with their registered username
     * parameter [pEmail] Email Address
     * return Empty String (no need to return response so this method gets completed once username is sent)
     * return Error in case of invalid params or API network error
     */
    fun recoverUsername(pEmail: String) : Single<String>

    /**
     * Sends an Http Request to request an authentication code
     */
    fun requestAuthenticationCode(token: String, pRequest: MdlSendCodeForAuthenticationRequest):
            Single<MdlSendCodeForAuthenticationResponse>

    /**
     * Sends an Http Request to determine if an account exists
     */
    fun requestAccountExistence(token: String, usernameOrEmail: String):
            Single<MdlAccountExistenceResponse>

    /**
     * Sends an Http Request to request an API authentication token
     */
    fun requestApiToken(pRequest: MdlApiTokenRequest): Single<MdlApiTokenResponse>

    /**
     * Sends an Http Request to start a session using an authentication code
     */
    fun requestSessionWithCode(token: String,
                               pRequest: AuthCodeSessionRequest):
            Single<AuthCodeSessionResponse>

    /**
     * If successful, it will return {"status":"success"}. If user is a custom_sso or raldafen_sso
     * user, then a password change is not allowed and it will return forbidden.
     */
    fun postPasswordChange(pRequest : PasswordChangeRequest) : Single<PasswordChangeResponse>
}
