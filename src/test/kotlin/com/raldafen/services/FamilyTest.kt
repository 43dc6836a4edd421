/*
 * Tests the family-member and affiliation services against a stubbed backend. Each test seeds a
 * StubbedStart with a JSON map from request keys to canned answers, gets a service from its
 * factory, blocks on the Rx result, and checks both the mapped value and the requests the backend
 * recorded. A key is a path alone for GET or a method followed by a path, and each recorded
 * request reads as method, path with query, then its JSON body. The helpers added and checked wrap
 * the one-request pattern, so each success, refusal or error case fits on a line.
 */
package com.raldafen.services

import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.AffiliationSearchResultItem
import com.raldafen.models.model.MdlEligibilityCheckCriteria
import com.raldafen.models.model.MdlNewFamilyMemberInfo
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAffiliationEligibilityCheckException
import com.raldafen.services.exception.model.MdlAffiliationEligibilityCheckFieldException
import com.raldafen.services.exception.model.MdlMemberAlreadyRegisteredException
import com.raldafen.services.exception.model.MdlUsernameAlreadyExistsException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Family members and affiliation, each reached through MdlServiceFactory. */
class FamilyTest {
    /**
     * Sent as the family_member body; the add test expects these four values under first_name,
     * last_name, birth_date and dependant_type_id, in that order.
     */
    private val member = MdlNewFamilyMemberInfo("Bo", "Lee", "2015-04-01", "child")
    /**
     * Used both as the stub key and in the expected request strings, so it must match the path the
     * service calls or the stub will not answer.
     */
    private val addPath = "/api/v1/patients/3/family_members"
    private val checkPath = "/api/v1/eligibility_checks/create_simple"
    /**
     * Serialized as affiliation_id 5 and member_id "m-1" in the check request body.
     */
    private val criteria = MdlEligibilityCheckCriteria(5, "m-1")

    /**
     * Seeds only the POST to addPath with the given answer, which may be a success body or a
     * {"status", "body"} error, and adds member to patient 3. A failure surfaces as the exception
     * thrown by blockingGet, and an answer without family_member gives null.
     */
    private fun added(seed: String) = StubbedStart("""{"POST $addPath": $seed}""").use { start ->
        start.factory.patientFamilyMemberService().addFamilyMember(3, member, MdlPhotoSizeQueryParam.SMALL).blockingGet()
    }

    /**
     * Same pattern as added, but for the simple eligibility check, so a test can assert the
     * returned check or the exception type in a single expression.
     */
    private fun checked(answer: String) = StubbedStart("""{"POST $checkPath": $answer}""").use { start ->
        start.factory.affiliationEligibilityService().checkSimple(criteria).blockingGet()
    }

    @Test
    fun `dependant types are fetched once and picked by id`() {
        // The list holds one empty entry and one full entry, so the count of 2 shows that empty
        // entries are kept rather than filtered.
        StubbedStart("""{"/api/v1/patients/family_members/get_dependant_types": {"dependant_types": [{}, {"id": "child", "name": "Child"}]}}""").use { start ->
            val service = start.factory.patientFamilyMemberService()
            // dependantTypes yields the whole list, including the empty entry, so it has two
            // items.
            assertEquals(2, service.dependantTypes().blockingGet().size)
            assertEquals("child", service.getDependantTypeById("child").blockingGet()?.id?.orNull())
            assertEquals("Child", service.getDependantTypeById("child").blockingGet()?.name?.orNull())
            // An unknown id and a null id both complete with null rather than an error.
            assertNull(service.getDependantTypeById("spouse").blockingGet())
            assertNull(service.getDependantTypeById(null).blockingGet())
            // Five calls made only one request, so the lookups by id are served from the list
            // fetched once.
            assertEquals(1, start.requests.size)
        }
        // An answer without dependant_types gives an empty list, not an error.
        StubbedStart("""{"/api/v1/patients/family_members/get_dependant_types": {}}""").use { start ->
            assertTrue(start.factory.patientFamilyMemberService().dependantTypes().blockingGet().isEmpty())
        }
    }

    @Test
    fun `a family member is added and given a photo URL of the asked size`() {
        // The answer carries no photo URL, so the service builds one from the backend URL, the
        // returned id and the size; for id 9 and SMALL that is "api/v1/users/9/photo?size=small".
        StubbedStart("""{"POST $addPath": {"family_member": {"id": 9, "first_name": "Bo", "last_name": "Lee"}}}""").use { start ->
            val added = start.factory.patientFamilyMemberService().addFamilyMember(3, member, MdlPhotoSizeQueryParam.SMALL).blockingGet()
            assertEquals("${start.backend.url}api/v1/users/9/photo?size=small", added?.photoUrl?.orNull())
            assertEquals(Pair("Bo", "Lee"), Pair(added?.firstName?.orNull(), added?.lastName?.orNull()))
            // Exactly one request is sent, so building the photo URL needs no extra fetch.
            assertEquals(
                """POST $addPath {"family_member":{"first_name":"Bo","last_name":"Lee","birth_date":"2015-04-01","dependant_type_id":"child"}}""",
                start.requests.single()
            )
        }
        // An answer without family_member completes empty, and blockingGet gives null.
        assertNull(added("{}"))
    }

    @Test
    fun `a refused family member is mapped by its first message`() {
        // Only the first message decides the exception type; the trailing "Other" never affects
        // which exception is thrown.
        val refusal = """{"status": 422, "body": {"errors": ["%s", "Other"]}}"""
        // A first message beginning with "Username already exists" is still mapped even with a
        // name appended after it.
        assertThrows<MdlUsernameAlreadyExistsException> { added(refusal.format("Username already exists: bo")) }
        assertThrows<MdlMemberAlreadyRegisteredException> { added(refusal.format("Dependent is already registered")) }
        val error = assertThrows<MdlRunTimeException> { added(refusal.format("Plan ended")) }
        // The exact class is compared so that a mapped subclass would fail the test; an unmatched
        // message falls back to the base runtime exception carrying the message.
        assertEquals(MdlRunTimeException::class.java, error.javaClass)
        assertEquals("Plan ended", error.message)
    }

    @Test
    fun `a dependent is registered as the eligible member`() {
        // registerDependent posts to the dependents path with the same family_member body plus the
        // eligible member id.
        StubbedStart("""{"POST /api/v1/patients/3/dependents": {"family_member": {"id": 9}}}""").use { start ->
            val registered = start.factory.patientFamilyMemberService()
                .registerDependent(3, member, 42, MdlPhotoSizeQueryParam.ORIGINAL).blockingGet()
            // ORIGINAL adds no size query, unlike SMALL in the add test.
            assertEquals("${start.backend.url}api/v1/users/9/photo", registered?.photoUrl?.orNull())
            // The eligible member id is passed as the number 42 but is expected in the body as the
            // string "42", after the family_member object.
            assertTrue(start.requests.single().endsWith(""""dependant_type_id":"child"},"eligible_member_id":"42"}"""))
        }
    }

    @Test
    fun `eligible member info and the members' service eligibility are fetched`() {
        // Both answers are GETs, so a single StubbedStart covers both calls, and the requests list
        // keeps their order.
        StubbedStart("""{"/api/v1/patients/3/eligible_members/42": {"id": 42, "first_name": "Bo"},
            "/api/v1/patients/3/family_members/service_eligibility": {"family_members": [{"id": 9}]}}""").use { start ->
            val service = start.factory.patientFamilyMemberService()
            assertEquals("Bo", service.getEligibleMemberInfo(3, 42).blockingGet().firstName.orNull())
            // The second argument, 2, goes out as the physician_type_id query parameter.
            assertEquals(9, service.getFamilyMembersServiceEligibility(3, 2).blockingGet()?.familyMembers?.get()?.single()?.id?.orNull())
            assertEquals(
                listOf("GET /api/v1/patients/3/eligible_members/42", "GET /api/v1/patients/3/family_members/service_eligibility?physician_type_id=2"),
                start.requests
            )
        }
    }

    @Test
    fun `affiliation coverage is searched by zip and state, and none found completes empty`() {
        // The zip code and the state abbreviation go out as zip and state_abbrev; the answer's
        // affiliation object is unwrapped.
        StubbedStart("""{"/api/v1/signup/affiliation_coverages/search": {"affiliation": {"id": 5}}}""").use { start ->
            assertEquals(5, start.factory.affiliationCoverageService().search(12345, FwfState.NY).blockingGet()?.id?.orNull())
            assertEquals("GET /api/v1/signup/affiliation_coverages/search?zip=12345&state_abbrev=NY", start.requests.single())
        }
        // The state may be null, and an answer without affiliation completes empty, so the result
        // is null.
        StubbedStart("""{"/api/v1/signup/affiliation_coverages/search": {}}""").use { start ->
            assertNull(start.factory.affiliationCoverageService().search(12345, null).blockingGet())
        }
    }

    @Test
    fun `affiliation eligibility details are listed, got by id and searched by name`() {
        // service[5] is the operator form of get by id; the search answer {} still gives a
        // non-null result.
        StubbedStart("""{"/api/v1/affiliation_eligibility_details": [{}, {}], "/api/v1/affiliation_eligibility_details/5": {"affiliation_id": 5},
            "/api/v1/affiliation_eligibility_details/search": {}}""").use { start ->
            val service = start.factory.affiliationEligibilityService()
            assertEquals(2, service.get().blockingGet().size)
            assertEquals(5, service[5].blockingGet().affiliationId.orNull())
            assertNotNull(service.search("Acme U").blockingGet())
            // The name is URL-encoded, so its space goes out as %20.
            assertEquals("GET /api/v1/affiliation_eligibility_details/search?name=Acme%20U", start.requests.last())
        }
    }

    @Test
    fun `a simple eligibility check gives a completed result, or polls its token until completed`() {
        // The first answer is not completed, so the service follows up with a GET for its token;
        // the token "tk 1" goes into the path as tk%201, and polling stops once an answer reports
        // completed true.
        StubbedStart("""{"POST $checkPath": {"eligibility_check": {"token": "tk 1", "completed": false}},
            "/api/v1/eligibility_checks/tk%201": {"eligibility_check": {"token": "tk 1", "completed": true}}}""").use { start ->
            assertEquals(true, start.factory.affiliationEligibilityService().checkSimple(criteria).blockingGet().isCompleted().orNull())
            // Exactly two requests are expected: the create POST and one poll.
            assertEquals(
                listOf("""POST $checkPath {"eligibility_check":{"affiliation_id":5,"member_id":"m-1"}}""", "GET /api/v1/eligibility_checks/tk%201"),
                start.requests
            )
        }
        // When the first answer is already completed, the check is returned as is with no poll.
        assertEquals("tk", checked("""{"eligibility_check": {"token": "tk", "completed": true}}""").getToken().orNull())
    }

    @Test
    fun `a simple eligibility check's errors are reported by field, as a list, or plainly`() {
        // Field errors win even though the check itself reports completed; only list-valued fields
        // are kept, so "note": "x" is left out of the map.
        val byField = assertThrows<MdlAffiliationEligibilityCheckFieldException> {
            checked("""{"errors": {"member_id": ["is blank", "is short"], "note": "x"}, "eligibility_check": {"completed": true}}""")
        }
        assertEquals(mapOf("member_id" to listOf("is blank", "is short")), byField.getErrorMessagesByField())
        // An errors list maps to the list exception and keeps the messages in order.
        val listed = assertThrows<MdlAffiliationEligibilityCheckException> { checked("""{"errors": ["Not eligible"]}""") }
        assertEquals(listOf("Not eligible"), listed.getErrorMessages())
        // An errors value that is a plain string, and an answer with neither errors nor a check,
        // both give the plain runtime exception with its fixed message.
        for (answer in listOf("""{"errors": "odd"}""", "{}")) {
            val plain = assertThrows<MdlRunTimeException> { checked(answer) }
            assertEquals(MdlRunTimeException::class.java, plain.javaClass)
            assertEquals("It was not possible to check the eligibility", plain.message)
        }
    }

    @Test
    fun `affiliations found are key and name pairs, absent and empty ones left out`() {
        // Each affiliation arrives as a [key, name] array; null and empty entries are dropped, and
        // the order of the rest is kept.
        StubbedStart("""{"/api/v1/affiliations/search": {"affiliations": [["a-1", "Acme"], null, [], ["b-2", "Beta"]]}}""").use { start ->
            assertEquals(
                listOf(AffiliationSearchResultItem("a-1", "Acme"), AffiliationSearchResultItem("b-2", "Beta")),
                start.factory.affiliationSearchService().search("ac").blockingGet()
            )
            assertEquals("GET /api/v1/affiliations/search?q=ac", start.requests.single())
        }
        // An answer without affiliations gives an empty list.
        StubbedStart("""{"/api/v1/affiliations/search": {}}""").use { start ->
            assertTrue(start.factory.affiliationSearchService().search("ac").blockingGet().isEmpty())
        }
    }

    @Test
    fun `an affiliation's services are fetched once an id`() {
        // The services arrive wrapped in a services object whose names list is read here.
        StubbedStart("""{"/api/v1/affiliations/a-1/services": {"services": {"names": ["therapy"]}}}""").use { start ->
            val service = start.factory.affiliationSecureService()
            assertEquals(listOf("therapy"), service.getServices("a-1").blockingGet().names.orNull())
            assertNotNull(service.getServices("a-1").blockingGet())
            // The second call for the same id made no request, so the result is cached per id.
            assertEquals(listOf("GET /api/v1/affiliations/a-1/services"), start.requests)
        }
    }
}
