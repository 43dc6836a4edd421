/*
 * Declares the Retrofit calls for sign-in and account recovery: code requests, account checks,
 * token and session creation, password changes and single sign-on transfer. Most return an RxJava
 * Single of the decoded response; the two recovery calls return a Completable. Authorization and
 * Accept-Language values are method parameters, so callers supply them on each request. Paths come
 * from the companion constants, and Retrofit resolves those with a leading slash against the host
 * root rather than the base URL's path.
 */
package com.raldafen.services.authentication

import com.raldafen.models.api.MdlForgotPasswordRequest
import com.raldafen.models.api.MdlForgotUsernameRequest
import com.raldafen.models.api.MdlSSOTransferRequest
import com.raldafen.models.api.MdlSSOTransferResponse
import com.raldafen.models.model.AuthCodeSessionRequest
import com.raldafen.models.model.AuthCodeSessionResponse
import com.raldafen.models.model.MdlAccountExistenceResponse
import com.raldafen.models.model.MdlApiTokenRequest
import com.raldafen.models.model.MdlApiTokenResponse
import com.raldafen.models.model.MdlSendCodeForAuthenticationRequest
import com.raldafen.models.model.MdlSendCodeForAuthenticationResponse
import com.raldafen.models.model.MdlSignIn
import com.raldafen.models.model.MdlSingleSignOn
import com.raldafen.models.model.MdlUserSession
import com.raldafen.models.model.PasswordChangeRequest
import com.raldafen.models.model.PasswordChangeResponse
import com.raldafen.models.model.SessionAuthenticationCodeResponse
import com.raldafen.models.model.VerifyAuthenticationCodeRequestBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is the main api interface which we will use to connect to our server
 */
interface AuthenticationApi {

    /**
     * Posts the request body to /api/v1/auth_code with the caller-supplied Authorization header
     * value.
     */
    @POST(ENDPOINT_SEND_VERIFICATION_CODE)
    fun requestAuthenticationCode(
        @Header("Authorization") token: String,
        @Body pRequest: MdlSendCodeForAuthenticationRequest
    ): Single<MdlSendCodeForAuthenticationResponse>

    /**
     * The username or email travels in the URL as a query parameter under the bracketed key
     * validate_user[username_or_email].
     */
    @GET(ENDPOINT_ACCOUNT_EXISTENCE)
    fun requestAccountExistence(
        @Header("Authorization") token: String,
        @Query("validate_user[username_or_email]") usernameOrEmail: String
    ): Single<MdlAccountExistenceResponse>

    /**
     * Posts to /auth/auth_token and takes no Authorization header.
     */
    @POST(ENDPOINT_GET_TOKEN)
    fun requestApiToken(@Body pRequest: MdlApiTokenRequest): Single<MdlApiTokenResponse>

    /**
     * ENDPOINT_CREATE_SESSION has no leading slash, so Retrofit resolves this path against the
     * base URL's path. verifyAuthenticationCodeAndStartSession posts to the same text with a
     * leading slash, which Retrofit resolves from the host root.
     */
    @POST("$ENDPOINT_CREATE_SESSION")
    fun requestSessionWithCode(
        @Header("Authorization") token: String, @Body pRequest: AuthCodeSessionRequest
    ): Single<AuthCodeSessionResponse>

    @POST(ENDPOINT_RESET_PASSWORD_WITHOUT_OLD)
    fun postPasswordChange(@Body pRequest: PasswordChangeRequest): Single<PasswordChangeResponse>

    @POST("$ENDPOINT_SSO_TRANSFER/sdk_sso_transfer")
    fun ssoTransfer(@Body pSsoTransferRequest: MdlSSOTransferRequest): Single<MdlSSOTransferResponse>

    /**
     * Looks up a transfer by the token placed in the path and yields the same response type as
     * ssoTransfer.
     */
    @GET("$ENDPOINT_SSO_TRANSFER/sdk_sso_transfer/{ssoTransferToken}")
    fun ssoTransferCheck(@Path("ssoTransferToken") pSSOTransferToken: String): Single<MdlSSOTransferResponse>

    /**
     * A Completable discards any response body, so only completion or an error reaches the caller.
     */
    @POST(ENDPOINT_FORGOT_PASSWORD)
    fun recoverPassword(@Body pRequest: MdlForgotPasswordRequest): Completable

    /**
     * The caller supplies the Accept-Language header value, for example ACCEPT_LANGUAGE_EN_US.
     */
    @POST(ENDPOINT_FORGOT_USERNAME)
    fun recoverUsername(@Header("Accept-Language") pAcceptLanguage: String, @Body pRequest: MdlForgotUsernameRequest): Completable

    @POST(ENDPOINT_AUTHENTICATION + "/sdk_sso_auth_token")
    fun singleSignOn(@Body pSingleSignOn: MdlSingleSignOn): Single<MdlUserSession>

    @POST(ENDPOINT_AUTHENTICATION + "/auth_token")
    fun signIn(@Body pSignIn: MdlSignIn): Single<MdlUserSession>

    /**
     * Unlike requestSessionWithCode, this call sends no Authorization header, only the body.
     */
    @POST("$ENDPOINT_AUTHENTICATION_CODE/sessions")
    fun verifyAuthenticationCodeAndStartSession(@Body verifyAuthenticationCodeRequestBody: VerifyAuthenticationCodeRequestBody):Single<SessionAuthenticationCodeResponse>

    companion object {
        const val ENDPOINT_AUTHENTICATION = "/api/v1/mobile_user_auth"
        const val ENDPOINT_SSO_TRANSFER = "/api/v1/eligibility_checks"
        const val ENDPOINT_FORGOT_PASSWORD = "/api/v1/users/forgot_password"
        const val ENDPOINT_FORGOT_USERNAME = "/api/v1/users/forgot_username"
        const val ENDPOINT_SEND_VERIFICATION_CODE = "/api/v1/auth_code"
        const val ENDPOINT_ACCOUNT_EXISTENCE = "/api/v2/validate_user/account_existence"
        const val ENDPOINT_ACCOUNT_RECOVERY = "/api/v2/validate_user/account_recovery"
        const val ENDPOINT_CREATE_SESSION = "api/v1/auth_code/sessions"
        const val ENDPOINT_CREATE_SESSION_WITHOUT_AUTHENTICATION = "/auth_code/sessions/create_without_auth"
        const val ENDPOINT_RESET_PASSWORD_WITHOUT_OLD = "/api/v2/passwords/update_without_old"
        // Has the same path text as ApiAuthenticationServiceApi.ENDPOINT, but with a leading
        // slash.
        const val ENDPOINT_GET_TOKEN = "/auth/auth_token"
        // Has the same value as ENDPOINT_SEND_VERIFICATION_CODE.
        const val ENDPOINT_AUTHENTICATION_CODE = "/api/v1/auth_code"
        // A value for the Accept-Language header that recoverUsername takes.
        const val ACCEPT_LANGUAGE_EN_US = "en_US"
    }
}
