/*
 * Tests for the provider search, provider profile, primary care physician, opt-in, specialty
 * referral and external referral services that StubbedStart's factory builds. Each test seeds the
 * backend with a JSON map from request keys to answers. It then calls a service, blocks on its Rx
 * result, and checks both the mapped models and the recorded requests. Requests are logged as
 * "METHOD path?query body" strings, so one string comparison pins down the method, the query
 * encoding and the JSON body together. Each StubbedStart is closed by use, so every test starts
 * with an empty request log.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.enumz.MdlConsultationType.VIDEO
import com.raldafen.models.enumz.MdlPatientPrimaryCarePhysicianQuestionName
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam.ORIGINAL
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam.SMALL
import com.raldafen.models.enumz.MdlProviderPopulationServedName
import com.raldafen.models.enumz.MdlProviderTreatmentOrientationName
import com.raldafen.models.enumz.fwf.FwfState.CA
import com.raldafen.models.model.MdlPatientPcp
import com.raldafen.models.model.MdlPatientPrimaryCarePhysician
import com.raldafen.models.model.MdlPatientPrimaryCarePhysicianOptInUpdate
import com.raldafen.models.model.MdlPatientProviderSearchCriteria
import com.raldafen.models.model.MdlPrimaryCarePhysicianQuestionUpdate
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Providers and primary care, each reached through MdlServiceFactory. */
class ProviderTest {
    /**
     * The key carries the method, so the same string serves as a seed key and as the prefix of the
     * recorded POST lines.
     */
    private val search = "POST /api/v2/patients/7/providers/search"
    private val criteria = MdlPatientProviderSearchCriteria(CA, 2)
    /**
     * Option lookups that take a provider type send this body. Page 1 with per_page 0 asks for no
     * providers, so only the options and flags in the answer are used.
     */
    private val optionsBody = """{"search_criteria":{"state":"CA","provider_type_id":2},"page":1,"per_page":0}"""
    /**
     * Later tests extend this path with "/questionnaire", "_questions" or "/5".
     */
    private val pcpPath = "/api/v1/patients/7/evr_primary_care_physician"
    /**
     * The id 5 is what puts update and delete on "$pcpPath/5".
     */
    private val pcp = MdlPatientPrimaryCarePhysician(Optional.of(5), Optional.of("Ann"))

    @Test
    fun `a provider search sends the criteria, with or without a page, and gives providers with photo URLs`() {
        // One full provider and one empty object. The empty one shows that missing fields come
        // back absent rather than failing.
        StubbedStart("""{"$search": {"providers": [{"id": 42, "name": "Dr Ann"}, {}]}}""").use { start ->
            val service = start.factory.patientProviderService()
            // The photo URL is built from the backend URL and the provider id; the answer holds no
            // photo field.
            val photo = "${start.backend.url}api/v1/users/42/photo"
            // Page 2 with 10 per page adds page and per_page to the body, as the first expected
            // request shows.
            val paged = service.search(7, criteria, SMALL, 2, 10).blockingGet()
            // SMALL appends ?size=small. The provider without an id gets an absent photoUrl.
            assertEquals(listOf(Optional.of("$photo?size=small"), Optional.absent()), paged.map { it.photoUrl })
            assertEquals(Optional.of("Dr Ann"), paged[0].name)
            // ORIGINAL appends no size. Leaving out the page leaves page and per_page out of the
            // body as well.
            assertEquals(Optional.of(photo), service.search(7, criteria, ORIGINAL).blockingGet()[0].photoUrl)
            // The order matches the call order: paged search first, unpaged second.
            assertEquals(
                listOf(
                    """POST /api/v2/patients/7/providers/search {"search_criteria":{"state":"CA","provider_type_id":2},"page":2,"per_page":10}""",
                    """POST /api/v2/patients/7/providers/search {"search_criteria":{"state":"CA","provider_type_id":2}}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `search options are read from one empty page a state and provider type, leaving out unknown names`() {
        // One seed answers every lookup. Names outside the enums, such as "martians" and "dreams",
        // are expected to be dropped.
        StubbedStart("""{"$search": {"is_telemedicine_restricted": true, "patient_provider_search_options": {
            "provider_types": [{"id": "3", "name": "Therapist"}], "specialties": [{"name": "Anxiety"}, {}], "languages": [{"name": "Spanish"}],
            "specific_time_option_list": [{"name": "evenings"}], "population_served_list": [{"name": "adults"}, {"name": "martians"}, {"name": "children"}],
            "treatment_orientation_list": [{"name": "dreams"}, {"name": "cognitive_behavioral"}, {"name": "psychodynamic"}]}}}""").use { start ->
            val service = start.factory.patientProviderService()
            val type = service.getProviderTypeSearchOptions(7, CA).blockingGet().single()
            assertEquals(Pair(Optional.of("3"), Optional.of("Therapist")), Pair(type.id, type.name))
            assertTrue(service.isTelemedicineRestricted(7, CA).blockingGet())
            // Specialties are not enum-mapped, so the empty entry stays in the list with an absent
            // name.
            assertEquals(listOf(Optional.of("Anxiety"), Optional.absent()), service.getProviderSpecialtySearchOptions(7, CA, 2).blockingGet().map { it.name })
            assertEquals(Optional.of("Spanish"), service.getProviderLanguageSearchOptions(7, CA, 2).blockingGet().single().name)
            assertEquals(Optional.of("evenings"), service.getSpecificTimeOptionList(7, CA, 2).blockingGet().single().name)
            // "martians" is dropped and the remaining order is kept: ADULTS, then CHILDREN.
            assertEquals(
                listOf(MdlProviderPopulationServedName.ADULTS, MdlProviderPopulationServedName.CHILDREN).map { Optional.of(it) },
                service.getPopulationServedOptions(7, CA, 2).blockingGet().map { it.name })
            assertEquals(
                listOf(MdlProviderTreatmentOrientationName.COGNITIVE_BEHAVIORAL, MdlProviderTreatmentOrientationName.PSYCHODYNAMIC).map { Optional.of(it) },
                service.getTreatmentOrientationOptions(7, CA, 2).blockingGet().map { it.name })
            // Seven lookups give only two distinct requests, state only and state plus type 2.
            // Lookups that share the same criteria reuse one answer.
            assertEquals(
                setOf("""$search {"search_criteria":{"state":"CA"},"page":1,"per_page":0}""", "$search $optionsBody"),
                start.requests.toSet()
            )
            // The set alone could hide a repeat. The size of 2 proves that neither body was sent
            // twice.
            assertEquals(2, start.requests.size)
        }
    }

    @Test
    fun `consultation types and the doctor on call are asked afresh each time`() {
        StubbedStart("""{"$search": {"is_doctor_on_call": true, "patient_provider_search_options": {"consultation_types": ["video"]}}}""").use { start ->
            val service = start.factory.patientProviderService()
            assertEquals(listOf(VIDEO), service.getConsultationTypeSearchOptions(7, CA, 2).blockingGet())
            assertEquals(Pair(listOf(VIDEO), true), service.getConsultationTypesAndOnCall(7, CA, 2).blockingGet())
            // isDoctorOnCall with criteria sends the same page 1, per_page 0 body as the (state,
            // type) form.
            assertTrue(service.isDoctorOnCall(7, criteria).blockingGet())
            assertEquals(List(3) { "$search $optionsBody" }, start.requests)
        }
    }

    @Test
    fun `search options are cached per patient`() {
        StubbedStart("""{"$search": {"patient_provider_search_options": {"provider_types": [{"name": "Therapist"}]}},
            "POST /api/v2/patients/8/providers/search": {"patient_provider_search_options": {"provider_types": [{"name": "Dietitian"}]}}}""").use { start ->
            val service = start.factory.patientProviderService()
            assertEquals(Optional.of("Therapist"), service.getProviderTypeSearchOptions(7, CA).blockingGet().single().name)
            // Patient 8 gets its own answer, so cached options from patient 7 are not reused
            // across patients.
            assertEquals(Optional.of("Dietitian"), service.getProviderTypeSearchOptions(8, CA).blockingGet().single().name)
        }
    }

    @Test
    fun `telemedicine restriction is asked by criteria without a page`() {
        StubbedStart("""{"$search": {"is_telemedicine_restricted": true}}""").use { start ->
            assertTrue(start.factory.patientProviderService().isTelemedicineRestricted(7, criteria).blockingGet())
            // This overload sends the criteria with no page fields, unlike the (patient, state)
            // form, which sends page 1 and per_page 0.
            assertEquals(listOf("""$search {"search_criteria":{"state":"CA","provider_type_id":2}}"""), start.requests)
        }
    }

    @Test
    fun `a search answer without its parts gives empty lists and false`() {
        // An empty answer object is the edge case here. Every list comes back empty and every flag
        // false, with no exception.
        StubbedStart("""{"$search": {}}""").use { start ->
            val service = start.factory.patientProviderService()
            assertTrue(service.search(7, criteria, SMALL).blockingGet().isEmpty())
            assertTrue(service.getProviderTypeSearchOptions(7, CA).blockingGet().isEmpty())
            assertFalse(service.isTelemedicineRestricted(7, CA).blockingGet())
            assertTrue(service.getPopulationServedOptions(7, CA, 2).blockingGet().isEmpty())
            assertTrue(service.getConsultationTypeSearchOptions(7, CA, 2).blockingGet().isEmpty())
            assertEquals(Pair(emptyList<Any>(), false), service.getConsultationTypesAndOnCall(7, CA, 2).blockingGet())
            assertFalse(service.isDoctorOnCall(7, criteria).blockingGet())
            assertFalse(service.isTelemedicineRestricted(7, criteria).blockingGet())
        }
    }

    @Test
    fun `primary care physicians are searched by text and one is read by id`() {
        // The key has no method. The test relies on it answering both GETs, which differ only in
        // query.
        StubbedStart("""{"/api/v1/health_systems/providers/pcp_search": {
            "pcp_search_response_body": [{"id": "p1", "name": "Dr Lee"}], "patient_pcp_detail": {"first_name": "Kim"}}}""").use { start ->
            val service = start.factory.patientProviderService()
            // Free text goes out as q. The found physician maps to id and name.
            assertEquals(listOf(MdlPatientPcp(Optional.of("p1"), Optional.of("Dr Lee"))), service.searchPcp("lee").blockingGet())
            // Reading by id goes out as id on the same path and maps patient_pcp_detail.
            assertEquals(Optional.of("Kim"), service.getPcpDetail("p1").blockingGet().firstName)
            assertEquals(
                listOf("GET /api/v1/health_systems/providers/pcp_search?q=lee", "GET /api/v1/health_systems/providers/pcp_search?id=p1"),
                start.requests
            )
        }
    }

    @Test
    fun `a detail answer without the physician fails`() {
        // Without patient_pcp_detail the detail cannot be built, and blockingGet rethrows the
        // IllegalStateException.
        StubbedStart("""{"/api/v1/health_systems/providers/pcp_search": {}}""").use { start ->
            assertThrows<IllegalStateException> { start.factory.patientProviderService().getPcpDetail("p1").blockingGet() }
        }
    }

    @Test
    fun `provider type prices, the legacy type list with simple ids, and service types`() {
        StubbedStart("""{"/api/v2/patients/7/provider_type_prices": [{"price": 25.0}, {}],
            "/api/v2/patients/7/provider_types": {"provider_type_list": [{"id": "medical_3"}]},
            "/api/v1/patients/7/home/appointments": {"service_types": ["video"]}}""").use { start ->
            val service = start.factory.patientProviderService()
            // A price entry without a price gives an absent price.
            assertEquals(listOf(Optional.of(25.0), Optional.absent()), service.getProviderTypePrices(7).blockingGet().map { it.price })
            // "medical_3" is expected to become "3", with the part before the underscore dropped.
            assertEquals(Optional.of("3"), service.getProviderTypeListLegacy(7).blockingGet().single().id)
            // The physician id 5 is sent as physician_id.
            assertEquals(Optional.of(listOf("video")), service.getServiceTypeList(7, CA, 5).blockingGet().serviceTypes)
            // A null physician leaves physician_id out of the query, as the second expected line
            // shows.
            service.getServiceTypeList(7, CA, null).blockingGet()
            // drop(2) skips the price and legacy requests and compares only the two service-type
            // queries.
            assertEquals(
                listOf(
                    "GET /api/v1/patients/7/home/appointments?state_abbrev=CA&physician_id=5",
                    "GET /api/v1/patients/7/home/appointments?state_abbrev=CA"
                ), start.requests.drop(2)
            )
        }
    }

    @Test
    fun `a provider profile comes with its photo URL and the group logo under the portal`() {
        StubbedStart("""{"/api/v2/providers/42/profile": {"provider_profile_with_availability": {"id": 42, "group_logo_url": "logos/g.png", "name": "Dr Ann"}}}""").use { start ->
            val profile = start.factory.providerService().getProfile(42, 2, CA, VIDEO, null, null, null, SMALL, null).blockingGet()
            assertEquals(Optional.of("${start.backend.url}api/v1/users/42/photo?size=small"), profile.photoUrl)
            // The relative group_logo_url is joined onto PORTAL_URL, not onto the backend URL.
            assertEquals(Optional.of("${StubbedStart.PORTAL_URL}logos/g.png"), profile.groupLogoUrl)
            assertEquals(Optional.of("Dr Ann"), profile.name)
            assertEquals(listOf("GET /api/v2/providers/42/profile?provider_type=2&state_abbrev=CA&availability_type=video&is_dependant=false"), start.requests)
        }
    }

    @Test
    fun `the current primary care physician is added, read, updated and deleted`() {
        // With no seed, each write is expected to give back the physician it sent, and the GET to
        // give what the POST left at that path.
        StubbedStart().use { start ->
            val service = start.factory.patientPrimaryCarePhysicianService()
            assertEquals(pcp, service.add(7, pcp).blockingGet())
            assertEquals(pcp, service.getCurrentPrimaryCarePhysician(7).blockingGet())
            val renamed = pcp.copy(lastName = Optional.of("Lee"))
            assertEquals(renamed, service.update(7, renamed).blockingGet())
            assertEquals(pcp, service.delete(7, pcp).blockingGet())
            // substringBefore(" {") drops the bodies, so only methods and paths are compared.
            // Update and delete put id 5 into the path.
            assertEquals(
                listOf("POST $pcpPath", "GET $pcpPath", "PUT $pcpPath/5", "DELETE $pcpPath/5"),
                start.requests.map { it.substringBefore(" {") }
            )
        }
    }

    @Test
    fun `a physician without an id is neither updated nor deleted, and an empty answer gives none`() {
        StubbedStart("""{"$pcpPath": {}}""").use { start ->
            val service = start.factory.patientPrimaryCarePhysicianService()
            // A physician without an id fails inside the call itself, before any Rx subscription.
            // That is why no blockingGet is needed.
            assertThrows<IllegalStateException> { service.update(7, MdlPatientPrimaryCarePhysician()) }
            assertThrows<IllegalStateException> { service.delete(7, MdlPatientPrimaryCarePhysician()) }
            // Both failures happen before a request is sent.
            assertTrue(start.requests.isEmpty())
            // An empty answer gives an empty Maybe rather than an error.
            assertTrue(service.getCurrentPrimaryCarePhysician(7).isEmpty.blockingGet())
        }
    }

    @Test
    fun `the questionnaire and questions are read, and an answer is sent`() {
        StubbedStart("""{"$pcpPath/questionnaire": {"questions": [{"question": "Who?"}]},
            "${pcpPath}_questions": {"primary_care_physician_question_list": [{"answer": "yes"}, {}]}}""").use { start ->
            val service = start.factory.patientPrimaryCarePhysicianService()
            // questions is an Optional list, read here with get().
            assertEquals(Optional.of("Who?"), service.getPrimaryCarePhysicianQuestionnaire(7).blockingGet().questions.get().single().question)
            // The empty entry keeps its place in the list with an absent answer.
            assertEquals(listOf(Optional.of("yes"), Optional.absent()), service.getPrimaryCarePhysicianQuestionList(7).blockingGet().map { it.answer })
            val answer = MdlPrimaryCarePhysicianQuestionUpdate(MdlPatientPrimaryCarePhysicianQuestionName.HAS_PRIMARY_CARE_PHYSICIAN, "yes")
            // The stand-in echoes the body, which has no question list.
            assertTrue(service.updatePrimaryCarePhysicianQuestions(7, 5, answer).blockingGet().isEmpty())
            // The sent body carries physician id 5 and the enum as its snake-case name, and
            // backend.document returns the last body stored at that path.
            assertEquals(
                """{"primary_care_physician_id":5,"question":{"name":"has_primary_care_physician","answer":"yes"}}""",
                start.backend.document("${pcpPath}_questions")
            )
        }
    }

    @Test
    fun `the consultation summary choice goes to the external physician as yes or no`() {
        StubbedStart().use { start ->
            val service = start.factory.patientPrimaryCarePhysicianService()
            // This call returns an Observable, so blockingFirst waits for one emission.
            service.sendConsultationSummaryToExternalPcp(7, 5, true).blockingFirst()
            service.sendConsultationSummaryToExternalPcp(7, 5, false).blockingFirst()
            // true is sent as "yes" and false as "no", each in a PUT to physician 5's path.
            assertEquals(
                listOf("yes", "no").map { """PUT $pcpPath/5 {"affiliation_specific_question":{"answer":"$it"}}""" },
                start.requests
            )
        }
    }

    @Test
    fun `the primary care opt-in is read and updated`() {
        StubbedStart("""{"/api/v1/patients/pcp_opt_in": {"opt_in": true}}""").use { start ->
            val service = start.factory.patientPrimaryCarePhysicianOptInService()
            assertEquals(Optional.of(true), service.get().blockingGet().optIn)
            val update = MdlPatientPrimaryCarePhysicianOptInUpdate(false)
            assertEquals(update, service.update(update).blockingGet())
            assertEquals("""{"opt_in":false}""", start.backend.document("/api/v1/patients/pcp_opt_in"))
        }
    }

    @Test
    fun `the specialty referral answer is read and saved`() {
        StubbedStart("""{"/api/v1/patients/specialty_follow_up": {"answer": "yes"}}""").use { start ->
            val service = start.factory.patientSpecialtyReferralOptInService()
            // The text answer "yes" maps to optedIn true.
            assertEquals(Optional.of(true), service.getSpecialtyReferral().blockingGet().optedIn)
            service.saveSpecialtyReferralAnswer(false).blockingAwait()
            // Reading again gives false, so the saved answer is expected to replace the seeded one
            // at that path.
            assertEquals(Optional.of(false), service.getSpecialtyReferral().blockingGet().optedIn)
        }
    }

    @Test
    fun `external referral programs are listed, read, scheduled and searched for providers`() {
        val appointments = "/api/v1/patients/7/external_cust_appointments"
        // The PUT key carries the method, so it answers only the scheduling call. Both GETs use
        // the bare paths.
        StubbedStart("""{"$appointments": {"external_cust_appointments": [{"id": 3}]}, "$appointments/3": {"name": "Cardiology"},
            "PUT $appointments/3": {"scheduled_date": "2026-01-02"}, "/api/v1/patients/7/cigna/find_care/search": {"providers": [{"id": 9}]}}""").use { start ->
            val service = start.factory.patientExternalReferralService()
            // "open" goes out as the status query parameter.
            assertEquals(Optional.of(3), service.getExternalReferralPrograms(7, "open").blockingGet().externalReferrals.get().single().id)
            assertEquals(Optional.of("Cardiology"), service.getExternalReferralProgramWithId(7, 3).blockingGet().name)
            // The null argument adds no field: the expected query has a first and last name but
            // nothing between them.
            val scheduled = service.updateExternalReferralAppointment(7, 3, "2026-01-02", "Ann", null, "Lee", "Austin", "73301", 44, "r1", listOf(1, 2), true).blockingGet()
            assertEquals(Optional.of("2026-01-02"), scheduled.scheduledDate)
            assertEquals(Optional.of(9), service.getProviderSearch(7, 3, "07302").blockingGet().providers.get().single().id)
            // Each field is wrapped as external_cust_appointment[field] with percent-encoded
            // brackets. The npis list repeats its key once per element, so 1 and 2 give two
            // parameters.
            val put = "PUT $appointments/3?" + listOf(
                "scheduled_date%5D=2026-01-02", "provider_first_name%5D=Ann", "provider_last_name%5D=Lee", "city%5D=Austin",
                "zip%5D=73301", "state_id%5D=44", "practitioner_role_id%5D=r1", "provider_npis%5B%5D%5D=1",
                "provider_npis%5B%5D%5D=2", "enac%5D=true"
            ).joinToString("&") { "external_cust_appointment%5B$it" }
            // The provider search sends the referral id 3 as continuation_of_care_id, along with
            // the zip.
            assertEquals(
                listOf(
                    "GET $appointments?status=open", "GET $appointments/3", put,
                    "GET /api/v1/patients/7/cigna/find_care/search?continuation_of_care_id=3&zip=07302"
                ), start.requests
            )
        }
    }
}
