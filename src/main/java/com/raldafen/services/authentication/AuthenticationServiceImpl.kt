/*
 * Wraps a remote authentication API behind reactive calls for sign-in, single sign-on, credential
 * recovery, code-based sessions and password changes. Every network method first takes the API
 * instance from one shared DynamicCachedSingle and then chains the request onto it. Sign-in and
 * single sign-on also zip that API with a caller-supplied environment and stamp the session's
 * expiry from the configured timeout. Single sign-on depends on ssoTransfer and ssoTransferCheck.
 * When the member is missing, it starts a transfer, polls it to completion and then calls itself
 * again.
 */
package com.raldafen.services.authentication

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlForgotPasswordRequest
import com.raldafen.models.api.MdlForgotUsernameRequest
import com.raldafen.models.api.MdlSSOTransferRequest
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
import com.raldafen.models.model.MdlSignInUserInfo
import com.raldafen.models.model.MdlSingleSignOn
import com.raldafen.models.model.MdlUserSession
import com.raldafen.models.model.PasswordChangeRequest
import com.raldafen.models.model.PasswordChangeResponse
import com.raldafen.models.model.SessionAuthenticationCodeResponse
import com.raldafen.models.model.VerifyAuthenticationCodeRequestBody
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlRecoverCredentialsError
import com.raldafen.services.error.MdlSignInError
import com.raldafen.services.exception.model.MdlMemberAlreadyRegisteredException
import com.raldafen.services.exception.model.MdlSSOMemberNotEligibleException
import com.raldafen.services.exception.model.MdlSSONoMemberFoundException
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * authenticationTokenTimeout is passed unchanged to each session's withUpdatedExpirationTime, and
 * ssoCheckTimeout is read as milliseconds by ssoTransferCheck.
 */
class AuthenticationServiceImpl(
        authenticationApiSingle: Single<AuthenticationApi>,
        private val versionName: String,
        private val authenticationTokenTimeout: Long,
        private val ssoCheckTimeout: Long) : AuthenticationService {

    /**
     * Built once per service instance, and every method below gets its API through this field's
     * value.
     */
    private val mDynamicCachedApi: DynamicCachedSingle<AuthenticationApi> = DynamicCachedSingle.builder(authenticationApiSingle).build()

    override fun singleSignOn(pSSODetail: MdlSSODetail, pApiEnvironmentSingle: Single<MdlApiEnvironment>): Maybe<MdlUserSession> {

        val ssoRequest = MdlSingleSignOn.builder(versionName)
                .ssoDetail(pSSODetail)
                .build()

        // If the member is not found, this requests an SSO transfer, polls it until it completes,
        // and signs on again when the member is eligible. The Maybe completes empty when the
        // transfer has no token or the check has no eligibility flag. The retry re-enters this
        // method, so another not-found error starts another transfer round, and no limit is set
        // on rounds.
        return mDynamicCachedApi.value
                //Combine api with environment
                .zipWith(pApiEnvironmentSingle, BiFunction { api: AuthenticationApi, env: MdlApiEnvironment ->
                    //Session request
                    val ssoRequestWithEnvironment = ssoRequest.withApiEnvironment(env)
                    // zipWith waits for both the API and the environment, so the lambda yields a
                    // Single of a Single, which the next flatMap flattens.
                    api.singleSignOn(ssoRequestWithEnvironment)
                })
                //Session got
                .flatMap({ signInSingle: Single<MdlUserSession> -> signInSingle })
                .map { session: MdlUserSession -> session.withUpdatedExpirationTime(authenticationTokenTimeout) }
                //Error parsing
                .compose(ErrorTransformer.interpretUnauthorizedErrorMessage<MdlUserSession>(MdlSignInError::class.java))
                .toMaybe()

                .onErrorResumeNext(Function<Throwable, Maybe<MdlUserSession>> { error ->
                    if (error is MdlSSONoMemberFoundException) {
                        //Call transfer
                        return@Function ssoTransfer(pSSODetail)
                                .filter { transfer -> transfer.token.isPresent }
                                //Get transfer results
                                .flatMap { transfer -> ssoTransferCheck(transfer.token.get()).toMaybe() }
                                .filter { transfer -> transfer.isEligible.isPresent }
                                //Chose action depending on eligibility
                                .flatMap { transfer ->
                                    if (transfer.isEligible.get()) {
                                        //Try single sign on again
                                        singleSignOn(pSSODetail, pApiEnvironmentSingle)
                                    } else {
                                        //Depending on what is the reason, throw different errors
                                        Maybe.error<MdlUserSession>(if ("Member is already registered" == transfer.reason.orNull()) {
                                            // The reason must equal the literal exactly. Any other
                                            // wording, or a missing reason, falls through to the
                                            // not-eligible branch.
                                            MdlMemberAlreadyRegisteredException("5252: " + transfer.reason.orNull())
                                        } else {
                                            // With no reason present, orNull gives null, and this
                                            // exception is built with a null message.
                                            MdlSSOMemberNotEligibleException(transfer.reason.orNull())
                                        })
                                    }
                                }

                    } else {
                        // Errors other than not-found, including those already mapped by the error
                        // transformer above, pass through unchanged.
                        return@Function Maybe.error<MdlUserSession>(error)
                    }
                })
    }

    override fun ssoTransfer(pSSODetail: MdlSSODetail): Maybe<MdlSSOTransfer> {

        val ssoTransferRequest = MdlSSOTransferRequest.builder()
                .ssoDetail(pSSODetail)
                .build()

        // flatMapOptional turns the response's optional transfer into a Maybe, so the caller sees
        // an empty completion when the response carries no transfer.
        return mDynamicCachedApi.value.flatMap { api -> api.ssoTransfer(ssoTransferRequest) }.flatMapOptional { it.ssoTransfer }
    }

    override fun ssoTransferCheck(pSSOTransferToken: String): Single<MdlSSOTransfer> {

        // A response without a transfer emits nothing, so that poll counts as not completed and
        // the loop keeps going.
        return mDynamicCachedApi.value.flatMap { api -> api.ssoTransferCheck(pSSOTransferToken) }.flatMapOptional { it.ssoTransfer }
                //Check status every five seconds
                .repeatWhen { completed -> completed.delay(5, TimeUnit.SECONDS, Schedulers.computation()) }
                //stop when completed
                .takeUntil(Predicate<MdlSSOTransfer> { (isCompleted) -> isCompleted.or(false) })
                .lastOrError()
                //give up after ssoCheckTimeout milliseconds
                .timeout(ssoCheckTimeout, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    /**
     * Same zip-and-flatten path as singleSignOn, but without the transfer fallback, so a not-found
     * error reaches the caller.
     */
    override fun signIn(pSignIn: MdlSignIn, pApiEnvironmentSingle: Single<MdlApiEnvironment>): Single<MdlUserSession> {
        return mDynamicCachedApi.value
                //Combine api with environment
                .zipWith(pApiEnvironmentSingle, BiFunction { api: AuthenticationApi, env: MdlApiEnvironment ->
                    //Session request
                    val signInWithEnvironment = pSignIn.withApiEnvironment(env)
                    api.signIn(signInWithEnvironment)
                })
                //Session got
                .flatMap({ signInSingle: Single<MdlUserSession> -> signInSingle })
                .map { session: MdlUserSession -> session.withUpdatedExpirationTime(authenticationTokenTimeout) }
                //Error parsing
                .compose(ErrorTransformer.interpretUnauthorizedErrorMessage<MdlUserSession>(MdlSignInError::class.java))
    }

    override fun signOut(): Single<MdlUserSession> {

        //Placeholder session; no sign out request is made
        val placeholderSession = MdlUserSession.builder(0)
                .signInUserInfo(MdlSignInUserInfo.builder()
                        .id(0)
                        .build())
                .token("TOKEN")
                .build()

        // No request is made and nothing is cleared, so this Single always succeeds at once with a
        // new session built from fixed values.
        return Single.just(placeholderSession)

    }

    /**
     * The input goes into the request's email field whether it is an email or a username.
     */
    override fun recoverPassword(pEmailOrUsername: String): Single<String> {
        val forgotPasswordRequest = MdlForgotPasswordRequest.builder()
                .email(pEmailOrUsername)
                .build()

        // The API call is a Completable. toSingleDefault turns its success into the original input
        // string, and the conflict transformer is given MdlRecoverCredentialsError to map
        // failures.
        return mDynamicCachedApi.value
                .flatMapCompletable { api -> api.recoverPassword(forgotPasswordRequest) }
                .toSingleDefault(pEmailOrUsername)
                .compose(ErrorTransformer.interpretConflictErrorMessage<String>(MdlRecoverCredentialsError::class.java))
    }

    /**
     * Passes the body straight to the API, with no expiry stamping or error mapping.
     */
    override fun verifyAuthenticationCodeAndStartSession(verifyAuthenticationCodeRequestBody: VerifyAuthenticationCodeRequestBody): Single<SessionAuthenticationCodeResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.verifyAuthenticationCodeAndStartSession(verifyAuthenticationCodeRequestBody) }
    }

    /**
     * Like recoverPassword, this returns the submitted email on success, but it applies no error
     * transformer, so raw API errors reach the caller.
     */
    override fun recoverUsername(pEmail: String): Single<String> {
        val forgotUsernameRequest = MdlForgotUsernameRequest.builder()
                .email(pEmail)
                .build()

        // The language header is always the fixed en-US constant from AuthenticationApi, whatever
        // the caller's locale.
        return mDynamicCachedApi.value
                .flatMapCompletable { api -> api.recoverUsername(AuthenticationApi.ACCEPT_LANGUAGE_EN_US, forgotUsernameRequest) }
                .toSingleDefault(pEmail)
    }

    /**
     * The token is forwarded with the request as given, and errors from the API pass through
     * unmapped.
     */
    override fun requestAuthenticationCode(token: String, pRequest: MdlSendCodeForAuthenticationRequest): Single<MdlSendCodeForAuthenticationResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.requestAuthenticationCode(token, pRequest) }
    }

    /**
     * A direct pass-through, so the caller gets the API's existence response or its error
     * unchanged.
     */
    override fun requestAccountExistence(token: String, usernameOrEmail: String): Single<MdlAccountExistenceResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.requestAccountExistence(token, usernameOrEmail) }

    }

    /**
     * Unlike the other token-taking calls, this one sends only the request object.
     */
    override fun requestApiToken(pRequest: MdlApiTokenRequest): Single<MdlApiTokenResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.requestApiToken(pRequest) }

    }

    /**
     * A direct pass-through that uses the same token-plus-request shape as
     * requestAuthenticationCode.
     */
    override fun requestSessionWithCode(token: String, pRequest: AuthCodeSessionRequest): Single<AuthCodeSessionResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.requestSessionWithCode(token, pRequest) }
    }

    /**
     * Forwards the password change without error mapping, so API failures arrive as the raw
     * errors.
     */
    override fun postPasswordChange(pRequest: PasswordChangeRequest): Single<PasswordChangeResponse> {
        return mDynamicCachedApi.value
                .flatMap { api -> api.postPasswordChange(pRequest) }
    }
}
