/*
 * Tests the account, card, card tokenizing, device token and token refresh services, each built
 * through MdlServiceFactory against a backend that records requests. Each test opens a
 * StubbedStart with use. The seed is a JSON object mapping a path, or a method and path, to its
 * answer. The test then checks the decoded result and start.requests. Each request there is
 * written as method, path with query, and JSON or form body. The PhotoUrlHelper and
 * HostedPciResponse tests run without any backend.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.HostedPciResponse
import com.raldafen.models.api.HostedPciResponse.Status
import com.raldafen.models.api.MdlPastVisitWithProvider
import com.raldafen.models.api.MdlUpdatePatientBody
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlCreditCard
import com.raldafen.models.model.MdlPatient
import com.raldafen.models.model.MdlProviderProfile
import com.raldafen.models.model.MdlRefreshTokenInfo
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyRequest
import com.raldafen.services.exception.http.MdlHttpNotFoundException
import com.raldafen.services.util.PhotoUrlHelper
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The account, its card and its session, each reached through MdlServiceFactory. */
class AccountTest {
    /**
     * Patient 7's v2 path, used by the detail, update, access and sex assigned at birth tests.
     * Reads of it carry an impersonating query flag.
     */
    private val patient = "/api/v2/patients/7"
    private val card = "/api/v1/patients/7/credit_card"

    @Test
    fun `a profile picture is uploaded, and the account detail gives photo URLs of the size, keeping those without an id`() {
        // Member 8 has one appointment with provider 3 and one without a provider. The second
        // member has no id but a photo_url, so each branch of the photo rewrite is covered.
        val profile = """{"patient_profile": {"first_name": "Ann", "family_members": [
            {"id": 8, "upcoming_appointments": [{"appointment_provider": {"id": 3}}, {}]},
            {"photo_url": "kept.png"}]}}"""
        StubbedStart("""{"$patient": $profile}""").use { start ->
            start.factory.accountService().updateProfilePicture(7, "image/jpeg", "AAA", "jpg").blockingAwait()
            val account = start.factory.accountServiceV2().getPatientAccountDetail(7, MdlPhotoSizeQueryParam.SMALL).blockingGet()!!
            // %d is filled per user id, so ids 7, 8 and 3 give three URLs under the backend's
            // address. size=small comes from MdlPhotoSizeQueryParam.SMALL.
            val photo = "${start.backend.url}api/v1/users/%d/photo?size=small"
            assertEquals(photo.format(7), account.photoUrl.get())
            val (member, noId) = account.familyMembers.get()
            assertEquals(photo.format(8), member.photoUrl.get())
            val (withProvider, withoutProvider) = member.upcomingAppointmentList.get()
            assertEquals(photo.format(3), withProvider.appointmentProvider.get().photoUrl.get())
            assertFalse(withoutProvider.appointmentProvider.isPresent)
            assertEquals("kept.png", noId.photoUrl.get())
            // Omitting the last argument of getPatientAccountDetail sends impersonating=false.
            assertEquals(
                listOf(
                    """POST /api/v1/patients/7/account_details/upload_photo {"patient_id":"7","profile_picture":{"content_type":"image/jpeg","file_data":"AAA","filename":"profile-7.jpg"}}""",
                    "GET $patient?impersonating=false"
                ), start.requests
            )
        }
    }

    @Test
    fun `an account detail answer without a profile completes empty`() {
        // With no patient_profile, the call completes empty, so blockingGet gives null instead of
        // failing. Passing true puts impersonating=true in the query.
        StubbedStart("""{"$patient": {}}""").use { start ->
            assertNull(start.factory.accountServiceV2().getPatientAccountDetail(7, MdlPhotoSizeQueryParam.ORIGINAL, true).blockingGet())
            assertEquals("GET $patient?impersonating=true", start.requests.single())
        }
    }

    @Test
    fun `account details are updated with the patient id in the body`() {
        StubbedStart().use { start ->
            start.factory.accountServiceV2().updatePatientAccountDetail(7, MdlPatient(firstName = Optional.of("Ann"))).blockingAwait()
            // Only the fields set in MdlPatient are serialized, and patient_id is added beside the
            // patient object.
            assertEquals("""{"patient":{"first_name":"Ann"},"patient_id":7}""", start.backend.document(patient))
        }
    }

    @Test
    fun `previous providers get photo URLs, those without an id are kept, and no providers give an empty list`() {
        val path = "/api/v1/patients/7/providers/provider_list"
        StubbedStart("""{"$path": {"providers": [{"id": 3}, {"photo_url": "kept.png"}]}}""").use { start ->
            val providers = start.factory.accountService().getPreviousProviders(7, MdlPhotoSizeQueryParam.ORIGINAL, 2, 20).blockingGet()
            // ORIGINAL adds no size query to the photo URL, and page and per_page go into the
            // request query as given.
            assertEquals(listOf("${start.backend.url}api/v1/users/3/photo", "kept.png"), providers.map { it.photoUrl.get() })
            assertEquals("GET $path?page=2&per_page=20", start.requests.single())
        }
        // An answer with no providers key gives an empty list, not an error.
        StubbedStart("""{"$path": {}}""").use { start ->
            assertTrue(start.factory.accountService().getPreviousProviders(7, MdlPhotoSizeQueryParam.SMALL, 1, 20).blockingGet().isEmpty())
        }
    }

    @Test
    fun `relative paths are prefixed with the portal URL, and absent ones stay absent`() {
        val helper = PhotoUrlHelper("http://base.test/", StubbedStart.PORTAL_URL)
        val visits = listOf(MdlPastVisitWithProvider(Optional.of("img/a.png")), MdlPastVisitWithProvider())
        assertEquals(listOf(Optional.of("http://portal.test/img/a.png"), Optional.absent()),
            helper.pastVisitProviderPhotoUrlTransformer(visits).map { it.photoUrl })
        // The logo rewrite is a Single transformer applied with compose, while the past visit
        // rewrite maps a list directly.
        val logos = listOf(MdlProviderProfile(groupLogoUrl = Optional.of("logo.png")), MdlProviderProfile())
            .map { Single.just(it).compose(helper.providerProfileAffiliationLogoUrlTransformer()).blockingGet().groupLogoUrl }
        assertEquals(listOf(Optional.of("http://portal.test/logo.png"), Optional.absent()), logos)
    }

    @Test
    fun `the confirmation email is resent`() {
        StubbedStart("""{"/api/v1/patients/7/resend_email_confirmation": {}}""").use { start ->
            start.factory.accountService().resendConfirmationEmail(7).blockingAwait()
            assertEquals("GET /api/v1/patients/7/resend_email_confirmation", start.requests.single())
        }
    }

    @Test
    fun `access is granted with the user id in the body and removed with it in the query`() {
        StubbedStart().use { start ->
            start.factory.accountServiceV2().grantAccessAuthorization(7, 9).blockingAwait()
            start.factory.accountServiceV2().removeAccessAuthorization(7, 9).blockingAwait()
            // Granting sends the user id in the JSON body; removing sends it in the query of a
            // DELETE with no body.
            assertEquals(
                listOf(
                    """POST $patient/account_access_authorizations {"authorized_user_id":9}""",
                    "DELETE $patient/account_access_authorizations/unauthorize?authorized_user_id=9"
                ), start.requests
            )
        }
    }

    @Test
    fun `an appointment's cancel reasons are read`() {
        StubbedStart("""{"$patient/appointments/5/cancel_reasons": {"cancel_reasons": ["Feeling better"]}}""").use { start ->
            assertEquals(listOf("Feeling better"), start.factory.accountServiceV2().getAppointmentCancelReasonsList(7, 5).blockingGet().cancelReasons.orNull())
        }
    }

    @Test
    fun `a family member's email is updated and the raw answer given back`() {
        StubbedStart().use { start ->
            val answer = start.factory.accountServiceV2().updateFamilyMemberEmail(8, MdlUpdatePatientBody("b@example.com")).blockingGet()
            // Unseeded, the answer echoes the PUT body, so the raw JSON's email reads back the
            // address just sent.
            assertEquals("b@example.com", answer["email"].asString)
            assertEquals("""PUT /api/v2/patients/8 {"email":"b@example.com"}""", start.requests.single())
        }
    }

    @Test
    fun `a two-factor code is requested, then resent and verified by its id`() {
        val codes = "/api/v1/two_factor_auth/codes"
        // The POST-keyed seeds answer the request and verify posts, and the resend key, having no
        // method, answers a GET.
        StubbedStart("""{"POST $codes": {"id": 12}, "$codes/12/resend": {"id": 12}, "POST $codes/12/verify": {"verified": true}}""").use { start ->
            val service = start.factory.accountServiceV2()
            // The id of 12 from the first answer is what the resend and verify paths are built
            // from.
            val id = service.requestTwoFactorAuthCode("sms").blockingGet().id.get()
            assertEquals(12, service.resendTwoFactorAuthCode(id).blockingGet().id.get())
            assertEquals(true, service.verifyTwoFactorAuthCode(id, MdlTwoFactorAuthCodeVerifyRequest("1234")).blockingGet().isVerified.orNull())
            assertEquals(
                listOf("""POST $codes {"method":"sms"}""", "GET $codes/12/resend", """POST $codes/12/verify {"code":"1234"}"""),
                start.requests
            )
        }
    }

    @Test
    fun `the states list is read`() {
        StubbedStart("""{"/api/v2/states": {"states": [{"name": "New York", "abbreviation": "NY"}, {}]}}""").use { start ->
            val states = start.factory.accountServiceV2().getAllStates().blockingGet()
            // The empty second entry is still kept as a state, which gives a size of 2.
            assertEquals(2, states.size)
            assertEquals("NY", states[0].abbreviation.orNull())
        }
    }

    @Test
    fun `sexes assigned at birth are listed, and one is set and the profile given back`() {
        StubbedStart(
            """{"/api/v1/patient_demographics/sexes_assigned_at_birth": {"sexes_assigned_at_birth": [{"id": 2, "name": "Female"}]}, "PUT $patient": {"patient_profile": {"first_name": "Ann"}}}"""
        ).use { start ->
            val service = start.factory.accountServiceV2()
            assertEquals(2, service.getSexAssignedAtBirthList().blockingGet().sexesAssignedAtBirth.get()[0].id.orNull())
            assertEquals("Ann", service.updateSexAssignedAtBirth(7, 2).blockingGet().patientProfile.get().firstName.get())
            // Only sex_assigned_at_birth_id is sent under patient. last() picks this PUT, which
            // comes after the list read.
            assertEquals("""PUT $patient {"patient":{"sex_assigned_at_birth_id":2}}""", start.requests.last())
        }
    }

    @Test
    fun `a card is added, read, updated and deleted, and an answer without a card completes empty`() {
        StubbedStart().use { start ->
            val service = start.factory.creditCardService()
            // Positional order is token, expiration month, then year, as the stored body shows:
            // tok-1, 4, 2030.
            val added = service.add(7, MdlCreditCard(Optional.of("tok-1"), Optional.of(4), Optional.of(2030))).blockingGet()
            assertEquals("tok-1", added!!.token.get())
            assertEquals("""{"credit_card":{"token":"tok-1","expiration_month":4,"expiration_year":2030}}""", start.backend.document(card))
            assertEquals(2030, service.get(7).blockingGet()!!.expirationYear.get())
            assertEquals(2031, service.update(7, MdlCreditCard(expirationYear = Optional.of(2031))).blockingGet()!!.expirationYear.get())
            service.delete(7).blockingAwait()
            // After delete the backend holds no card, so the next read fails.
            assertThrows<MdlHttpNotFoundException> { service.get(7).blockingGet() }
        }
        // A stored {} without credit_card gives null rather than an error.
        StubbedStart("""{"$card": {}}""").use { start ->
            assertNull(start.factory.creditCardService().get(7).blockingGet())
        }
    }

    @Test
    fun `card tokenizing sends the site id, and the stand-in refuses it even when seeded and keeps no card number`() {
        val tokenizing = "/iSynSApp/appUserMapCC!createMapedCC.action"
        // Seeding a success is not enough: the reply still parses as Status.ERROR, the recorded
        // request shows only sid=site-1, and nothing is stored at the path.
        StubbedStart("""{"POST $tokenizing": "status=success&mappedCCNum=4111000000001111"}""").use { start ->
            val response = start.factory.hostedPciService().tokenizeCreditCard("4111111111111111", "123").blockingGet()
            assertFalse(response.isSuccessful)
            assertEquals(Status.ERROR, response.status)
            assertEquals("POST $tokenizing sid=site-1", start.requests.single())
            assertNull(start.backend.document(tokenizing))
        }
        // A success can only come from the test's own code, here an interceptor on the app's client.
        val success = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "status=success&mappedCCNum=4111000000001111")).build()
        }.build()
        // The factory's hosted PCI calls go through this client, so the interceptor answers them,
        // and mappedCCNum is parsed into the token.
        StubbedStart(pOkHttpClient = success).use { start ->
            val token = start.factory.hostedPciService().tokenizeCreditCard("4111111111111111", "123").blockingGet().mappedCreditCardNumber
            assertEquals(Optional.of("4111000000001111"), token)
        }
    }

    @Test
    fun `a tokenizing reply is parsed for a token, a decline with its error, and malformed replies`() {
        assertEquals(Optional.of("4111000000001111"), HostedPciResponse.from("status=success&mappedCCNum=4111000000001111").mappedCreditCardNumber)
        // Replies are form encoded, so Card+declined%21 decodes to "Card declined!" and errId
        // fills errorId.
        assertEquals(
            HostedPciResponse(Status.ERROR, errorId = Optional.of("PPA_1"), errorMessage = Optional.of("Card declined!")),
            HostedPciResponse.from("status=error&errId=PPA_1&errMsg=Card+declined%21")
        )
        // A bad escape, a missing status, or a success without mappedCCNum each give MALFORMED.
        // The reply itself is passed as the failure message.
        listOf("status=%zz", "mappedCCNum=4111", "status=success").forEach {
            assertEquals(Status.MALFORMED, HostedPciResponse.from(it).status, it)
        }
    }

    @Test
    fun `a device token is registered for the patient`() {
        StubbedStart().use { start ->
            start.factory.fcmDeviceTokenService().register("fcm-1", 7).blockingAwait()
            // Registration puts both device_token and patient_id in the JSON body, with no id in
            // the path.
            assertEquals("""POST /api/v1/mobile_device_registrations {"device_token":"fcm-1","patient_id":7}""", start.requests.single())
        }
    }

    @Test
    fun `a refreshed session expires the configured timeout from now`() {
        StubbedStart("""{"POST /api/v1/mobile_user_auth/auth_extend": {"token": "t-2"}}""").use { start ->
            val before = System.currentTimeMillis()
            val session = start.factory.refreshTokenService().refreshToken("t-1", MdlRefreshTokenInfo("r-1")).blockingGet()
            assertEquals("t-2", session.token)
            assertTrue(session.expirationTime >= before + StubbedStart.TOKEN_TIMEOUT)
            assertEquals("""POST /api/v1/mobile_user_auth/auth_extend {"refresh_token":"r-1"}""", start.requests.single())
        }
    }
}
