/*
 * Tests for the authentication, password, app version, dependent sign-in, registration, username,
 * session resume and system settings services built by StubbedStart's factory. A refusal is seeded
 * as {"status", "body": {"errors": [...]}}, and the tests expect the error message to pick a typed
 * exception. Sign-in and single sign-on take the API environment as a Single and put its key and
 * secret into the body. Other calls are checked by their returned models and by the exact requests
 * recorded.
 */
package com.raldafen.services

import com.raldafen.models.api.MdlApiSessionRequest
import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.model.AuthCodeSessionRequest
import com.raldafen.models.model.MdlApiTokenRequest
import com.raldafen.models.model.MdlPatientRegistration
import com.raldafen.models.model.MdlSSODetail
import com.raldafen.models.model.MdlSendCodeForAuthenticationRequest
import com.raldafen.models.model.MdlSignIn
import com.raldafen.models.model.PasswordChangeRequest
import com.raldafen.models.model.VerifyAuthenticationCodeRequestBody
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import com.raldafen.services.exception.model.MdlInvalirEmailOrUsernameException
import com.raldafen.services.exception.model.MdlMemberAlreadyRegisteredException
import com.raldafen.services.exception.model.MdlPasswordPreviouslyUsedException
import com.raldafen.services.exception.model.MdlRegistrationInvalidZipcodeException
import com.raldafen.services.exception.model.MdlSSOMemberNotEligibleException
import com.raldafen.services.exception.model.MdlSignInInactiveAccountException
import io.reactivex.Single
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Sign-in, settings and registration, each reached through MdlServiceFactory. */
class SignInTest {
    /**
     * Its key and secret are expected in the sign-in bodies as api_environment.
     */
    private val environment = Single.just(MdlApiEnvironment("api-key", "api-secret"))
    /**
     * A session answer with token t-1 and user id 7, reused as the seed for three sign-in
     * endpoints.
     */
    private val session = """{"token": "t-1", "sign_in_user_info": {"id": 7}}"""
    private val sso = MdlSSODetail("sso-1")

    @Test
    fun `sign in sends the credentials with the environment and stamps the session's expiry`() {
        StubbedStart("""{"POST /api/v1/mobile_user_auth/auth_token": $session}""").use { start ->
            val before = System.currentTimeMillis()
            val signedIn = start.factory.authenticationService().signIn(MdlSignIn("ann", "pw"), environment).blockingGet()
            assertEquals("t-1", signedIn.token)
            assertEquals(7, signedIn.signInUserInfo?.id)
            assertTrue(signedIn.expirationTime >= before + StubbedStart.TOKEN_TIMEOUT)
            // contains checks one contiguous slice of the body, so these fields must appear in
            // this order.
            assertTrue(start.requests.single().contains(""""username":"ann","password":"pw","api_environment":{"api_key":"api-key""""))
        }
    }

    @Test
    fun `a refused sign in is mapped by its message`() {
        StubbedStart("""{"POST /api/v1/mobile_user_auth/auth_token": {"status": 401, "body": {"errors": ["Your account is not active"]}}}""").use { start ->
            assertThrows<MdlSignInInactiveAccountException> {
                // A 401 whose message reports an inactive account is expected to become
                // MdlSignInInactiveAccountException.
                start.factory.authenticationService().signIn(MdlSignIn("ann", "pw"), environment).blockingGet()
            }
        }
    }

    @Test
    fun `sign out gives the placeholder session without a request`() {
        StubbedStart().use { start ->
            assertEquals("TOKEN", start.factory.authenticationService().signOut().blockingGet().token)
            // Signing out only builds the placeholder "TOKEN" session and sends nothing.
            assertTrue(start.requests.isEmpty())
        }
    }

    @Test
    fun `single sign on gives the session`() {
        StubbedStart("""{"POST /api/v1/mobile_user_auth/sdk_sso_auth_token": $session}""").use { start ->
            assertEquals("t-1", start.factory.authenticationService().singleSignOn(sso, environment).blockingGet()?.token)
            // The body carries the factory's version name "1.0.0" and the SSO token under
            // sso_detail.
            assertTrue(start.requests.single().contains(""""version_name":"1.0.0","sso_detail":{"sso_token":"sso-1"}"""))
        }
    }

    @Test
    fun `single sign on of an unknown member transfers it and reports why it is not eligible`() {
        // The template's %s is filled with the reason. A refused single sign-on is followed by a
        // transfer and then a check, and the check's reason picks the exception.
        val seed = """{
            "POST /api/v1/mobile_user_auth/sdk_sso_auth_token": {"status": 401, "body": {"errors": ["no member found"]}},
            "POST /api/v1/eligibility_checks/sdk_sso_transfer": {"sso_transfer": {"token": "tr-1"}},
            "/api/v1/eligibility_checks/sdk_sso_transfer/tr-1": {"sso_transfer": {"completed": true, "eligible": false, "reason": %s}}}"""
        StubbedStart(seed.format("\"Member is already registered\"")).use { start ->
            val error = assertThrows<MdlMemberAlreadyRegisteredException> {
                start.factory.authenticationService().singleSignOn(sso, environment).blockingGet()
            }
            // This reason gives MdlMemberAlreadyRegisteredException, with a numeric prefix before
            // the reason in its message.
            assertEquals("5252: Member is already registered", error.message)
        }
        StubbedStart(seed.format("\"Plan ended\"")).use { start ->
            val error = assertThrows<MdlSSOMemberNotEligibleException> {
                start.factory.authenticationService().singleSignOn(sso, environment).blockingGet()
            }
            // Any other reason gives MdlSSOMemberNotEligibleException, with the bare reason as its
            // message.
            assertEquals("Plan ended", error.message)
        }
    }

    @Test
    fun `an SSO transfer gives its token, and its check the completed transfer`() {
        StubbedStart("""{"POST /api/v1/eligibility_checks/sdk_sso_transfer": {"sso_transfer": {"token": "tr-1"}},
            "/api/v1/eligibility_checks/sdk_sso_transfer/tr-1": {"sso_transfer": {"completed": true, "eligible": true}}}""").use { start ->
            val service = start.factory.authenticationService()
            // The transfer result is nullable and its token is an Optional, hence ?. and orNull().
            assertEquals("tr-1", service.ssoTransfer(sso).blockingGet()?.token?.orNull())
            // The check reads the transfer by token and maps eligible to isEligible.
            assertEquals(true, service.ssoTransferCheck("tr-1").blockingGet().isEligible.orNull())
        }
    }

    @Test
    fun `password and username recovery send the address and give it back`() {
        StubbedStart().use { start ->
            val service = start.factory.authenticationService()
            // Both recoveries give back the address they were sent.
            assertEquals("ann@example.com", service.recoverPassword("ann@example.com").blockingGet())
            assertEquals("ann@example.com", service.recoverUsername("ann@example.com").blockingGet())
            // Only the username body is checked. The address goes out alone under "email".
            assertEquals("""{"email":"ann@example.com"}""", start.backend.document("/api/v1/users/forgot_username"))
        }
    }

    @Test
    fun `a refused password recovery is mapped by its message`() {
        StubbedStart("""{"POST /api/v1/users/forgot_password": {"status": 409, "body": {"errors": ["Invalid username or email"]}}}""").use { start ->
            assertThrows<MdlInvalirEmailOrUsernameException> { start.factory.authenticationService().recoverPassword("nobody").blockingGet() }
        }
    }

    @Test
    fun `authentication codes are requested, verified and turned into a session`() {
        StubbedStart(
            """{"/api/v2/validate_user/account_existence": {"exists": true}, "POST /api/v1/auth_code": {"status": "success"},
            "POST /api/v1/auth_code/sessions": {"token": "s-1"}}"""
        ).use { start ->
            val service = start.factory.authenticationService()
            assertEquals("success", service.requestAuthenticationCode("Bearer a", MdlSendCodeForAuthenticationRequest("555-0100")).blockingGet().status.orNull())
            assertEquals("s-1", service.verifyAuthenticationCodeAndStartSession(VerifyAuthenticationCodeRequestBody("555-0100", "1234")).blockingGet().token.orNull())
            assertEquals("s-1", service.requestSessionWithCode("Bearer a", AuthCodeSessionRequest("555-0100", "1234")).blockingGet().token.orNull())
            // The username goes out nested as validate_user[username_or_email], with
            // percent-encoded brackets.
            assertEquals(true, service.requestAccountExistence("Bearer a", "ann").blockingGet().exists.orNull())
            assertEquals(
                listOf(
                    """POST /api/v1/auth_code {"phone_number":"555-0100"}""",
                    """POST /api/v1/auth_code/sessions {"phone_number":"555-0100","code":"1234"}""",
                    """POST /api/v1/auth_code/sessions {"phone_number":"555-0100","code":"1234"}""",
                    "GET /api/v2/validate_user/account_existence?validate_user%5Busername_or_email%5D=ann"
                ), start.requests
            )
        }
    }

    @Test
    fun `API tokens are requested with the client's credentials`() {
        StubbedStart("""{"POST /auth/auth_token": {"token": "api-1"}}""").use { start ->
            assertEquals("api-1", start.factory.authenticationService().requestApiToken(MdlApiTokenRequest("k", "s")).blockingGet().token.orNull())
            assertEquals("api-1", start.factory.apiAuthenticationService().getApiToken(MdlApiSessionRequest("k", "s")).blockingGet().token.orNull())
            // The two services send identical requests, so distinct collapses them into one line.
            assertEquals(listOf("""POST /auth/auth_token {"api_key":"k","api_secret":"s"}"""), start.requests.distinct())
        }
    }

    @Test
    fun `a password is changed without the old one, or updated with it`() {
        StubbedStart("""{"POST /api/v2/passwords/update_without_old": {"status": "success"}}""").use { start ->
            assertEquals("success", start.factory.authenticationService().postPasswordChange(PasswordChangeRequest("new")).blockingGet().status.orNull())
            // No seed matches this PUT, yet it is expected to complete. The body carries the
            // current password, the new one and the confirmation.
            start.factory.passwordService().updatePassword(3, "old", "new", "new").blockingAwait()
            assertEquals(
                listOf(
                    """POST /api/v2/passwords/update_without_old {"password":"new"}""",
                    """PUT /api/v1/users/3/passwords {"current_password":"old","new_password":"new","password_confirmation":"new"}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `a refused password update is mapped by its message`() {
        StubbedStart(
            """{"PUT /api/v1/users/3/passwords": {"status": 422, "body": {"errors": ["This password has already been used. Please select a new Password"]}}}"""
        ).use { start ->
            assertThrows<MdlPasswordPreviouslyUsedException> { start.factory.passwordService().updatePassword(3, "a", "b", "b").blockingAwait() }
        }
    }

    @Test
    fun `the app version's compatibility is checked`() {
        StubbedStart("""{"/api/v1/mobile_app_version": {"compatible": true}}""").use { start ->
            assertEquals(true, start.factory.checkAppVersionService().checkAppVersionCompatibility(12, "android").blockingGet().isCompatible.orNull())
            // The version code and OS go out as query parameters.
            assertEquals(listOf("GET /api/v1/mobile_app_version?version_code=12&os=android"), start.requests)
        }
    }

    @Test
    fun `a dependent signs in with the app's environment`() {
        StubbedStart("""{"POST /api/v1/mobile_user_auth/dependent_auth_token": $session}""").use { start ->
            val signedIn = start.factory.dependentAuthenticationService().signIn(5).blockingGet()
            assertTrue(signedIn.expirationTime > System.currentTimeMillis())
            assertTrue(start.requests.single().contains(""""dependent_id":5,"api_environment":{"api_key":"api-key","api_secret":"api-secret"},"version_name":"1.0.0""""))
        }
    }

    @Test
    fun `a patient registers, and a refused registration is mapped by its message`() {
        val patient = MdlPatientRegistration("Ann", "Lee", "ann@example.com", "ann", "pw")
        StubbedStart().use { start ->
            start.factory.patientRegistrationService().register(patient).blockingAwait()
            // The registration body is wrapped under "patient", and document reads the body stored
            // at that path.
            assertTrue(start.backend.document("/api/v1/patients")!!.startsWith("""{"patient":{"first_name":"Ann""""))
        }
        StubbedStart("""{"POST /api/v1/patients": {"status": 400, "body": {"errors": ["The zip code is invalid"]}}}""").use { start ->
            assertThrows<MdlRegistrationInvalidZipcodeException> { start.factory.patientRegistrationService().register(patient).blockingAwait() }
        }
    }

    @Test
    fun `a username's availability is checked`() {
        StubbedStart("""{"/api/v1/users/validate_user_name": {"available": false}}""").use { start ->
            assertEquals(false, start.factory.userService().checkUsernameAvailability("ann").blockingGet().isAvailable.orNull())
            // The name goes out as user_name.
            assertEquals(listOf("GET /api/v1/users/validate_user_name?user_name=ann"), start.requests)
        }
    }

    @Test
    fun `the session resume configuration is saved and read back`() {
        StubbedStart().use { start ->
            val service = start.factory.sessionResumeService()
            // No seed is given. The update gives back PIN, and the later read is expected to
            // return what was saved.
            assertEquals(MdlSessionRestoreType.PIN, service.updateSessionResumeConfiguration(7, MdlSessionRestoreType.PIN).blockingGet()?.sessionRestoreType)
            assertEquals(MdlSessionRestoreType.PIN, service.getSessionResumeConfiguration(7).blockingGet()?.sessionRestoreType)
        }
    }

    @Test
    fun `system settings are keyed by name, and nameless ones are left out`() {
        StubbedStart("""{"/api/v1/system_settings": {"system_settings": [{"name": "a", "value": "on"}, {}, {"name": "b"}]}}""").use { start ->
            val settings = start.factory.systemSettingsService().get().blockingGet().settings
            // The empty entry is dropped but "b", which has a name and no value, is kept. Keys
            // stay in answer order.
            assertEquals(listOf("a", "b"), settings.keys.toList())
            assertEquals("on", settings["a"]?.value?.orNull())
        }
    }
}
