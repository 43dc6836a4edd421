/*
 * Exercises the service clients that MdlServiceFactory hands out against a stubbed HTTP backend.
 * Every test opens a StubbedStart with a JSON map from request keys to canned answers. It calls
 * services through start.factory and blocks on the returned Rx value. It then checks both the
 * decoded models and the exact requests recorded in start.requests, or the body read back through
 * start.backend.document. Each StubbedStart is closed by use when its block ends, so tests share
 * only the three fields: one request model and two path prefixes tied to patient 3. One test
 * builds its own factory around a custom OkHttpClient so that a request to a fixed host reaches
 * the stub.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.MdlPatientCarePlanCcmUpdateStatusBody
import com.raldafen.models.enumz.MdlLabCompany
import com.raldafen.models.enumz.MdlPatientChronicCarePlanActivityStatus
import com.raldafen.models.model.MdlInsuranceDetails
import com.raldafen.models.model.MdlInsuranceDetailsRequest
import com.raldafen.models.model.MdlLabAppointmentRequest
import com.raldafen.models.model.MdlPharmacy
import com.raldafen.models.model.MdlPharmacySearchCriteria
import com.raldafen.models.model.MdlRescheduleLabAppointmentRequest
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.http.MdlHttpUnprocessableEntityException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Labs, health tracking, chronic care, pharmacy and insurance, each reached through MdlServiceFactory. */
class LabsTest {
    /**
     * Shared by the create and refusal tests; the create test shows these four arguments serialize
     * as patient_id 3, lab "quest", location_id 5 and appointment_time "09:00".
     */
    private val appointment = MdlLabAppointmentRequest(3, "quest", 5, "09:00")
    /**
     * Prefix for patient 3's pharmacy endpoints, used both as stub keys and in expected request
     * lines, so it must match the patient id passed to the service calls.
     */
    private val pharmacies = "/api/v1/patients/3/pharmacies"
    /**
     * One path serves both the POST that creates the Validic user and the GET that reads its
     * details, so the stub map needs a method-prefixed key and a bare key for it.
     */
    private val validic = "/api/v1/patients/3/patient_validic_details"

    @Test
    fun `lab locations and availability are asked for by lab and place`() {
        // The stub keys hold only paths, yet the recorded requests below carry query strings, so
        // answers are evidently matched on the path alone.
        StubbedStart("""{"/api/v2/lab_schedules/locations": {"locations": [{"location_code": "L5"}]}, "/api/v2/lab_schedules/availabilities": {"availabilities": ["09:00"]}}""").use { start ->
            val labs = start.factory.labsService()
            val location = labs.getLabsLocation("10001", "quest").blockingGet().locations.get().single()
            // Unlike the other calls, availability is read with blockingFirst, so this method
            // returns a stream rather than a single value.
            val times = labs.getLabAvailability(5, "quest", "NY", "L5", "2024-05-01").blockingFirst().availabilities.get()
            // Both results are packed into one list so a single assertion covers the location code
            // and the time slot.
            assertEquals(listOf("L5", "09:00"), listOf(location.locationCode.get(), times.single()))
            // The locations query always sends city and state_abbrev, empty here because they are
            // not passed. The availability query reorders the arguments: start_date comes from the
            // last argument, yet state_abbrev and location_code follow it.
            assertEquals(
                listOf(
                    "GET /api/v2/lab_schedules/locations?zipcode=10001&lab=quest&city=&state_abbrev=",
                    "GET /api/v2/lab_schedules/availabilities?location_id=5&lab=quest&start_date=2024-05-01&state_abbrev=NY&location_code=L5"
                ), start.requests
            )
        }
    }

    @Test
    fun `a lab appointment is created`() {
        StubbedStart("""{"POST /api/v2/lab_schedules": {"id": 8}}""").use { start ->
            assertEquals(8, start.factory.labsService().createAppointment(appointment).blockingGet().id.get())
            // The body is the shared appointment serialized to snake_case JSON, in constructor
            // order.
            assertEquals("""POST /api/v2/lab_schedules {"patient_id":3,"lab":"quest","location_id":5,"appointment_time":"09:00"}""", start.requests.single())
        }
    }

    @Test
    fun `only a refused lab appointment creation is mapped to its message`() {
        val refused = """{"status": 422, "body": {"error": ["Slot taken"]}}"""
        // The same 422 refusal is registered for the POST and for the bare path, so both the
        // create and the stranded lookup meet it.
        StubbedStart("""{"POST /api/v2/lab_schedules": $refused, "/api/v2/lab_schedules": $refused}""").use { start ->
            val labs = start.factory.labsService()
            // blockingGet surfaces the mapped error, so assertThrows sees it directly.
            val error = assertThrows<MdlRunTimeException> { labs.createAppointment(appointment).blockingGet() }
            // Comparing javaClass pins the exact type, not a subclass, and the message is the
            // first entry of the refusal's error array.
            assertEquals(MdlRunTimeException::class.java to "Slot taken", error.javaClass to error.message)
            // The stranded lookup gets the same 422 but surfaces the HTTP-specific exception,
            // which shows the mapping to a plain message belongs only to appointment creation.
            assertThrows<MdlHttpUnprocessableEntityException> { labs.getStrandedLabAppointmentForUser(3).blockingGet() }
        }
    }

    @Test
    fun `the stranded lab appointment is looked up by patient`() {
        StubbedStart("""{"/api/v2/lab_schedules": {"appointment": {"id": 8}}}""").use { start ->
            assertEquals(8, start.factory.labsService().getStrandedLabAppointmentForUser(3).blockingGet().id.get())
            // The patient id travels as a query parameter on the bare schedule path, and the
            // answer's appointment object is unwrapped into the returned model.
            assertEquals(listOf("GET /api/v2/lab_schedules?patient_id=3"), start.requests)
        }
    }

    @Test
    fun `a lab appointment is rescheduled with each field in its query parameter`() {
        StubbedStart("""{"POST /api/v2/lab_schedules/reschedule": {"appointment": {"appointment_time": "10:00"}}}""").use { start ->
            val moved = start.factory.labsService().rescheduleAppointment(MdlRescheduleLabAppointmentRequest(5, "quest", "09:00", 3, 8, "L5")).blockingGet()
            assertEquals("10:00", moved.appointmentTime.get())
            // Every reschedule field goes in the query rather than a body, and the colon in
            // "09:00" is percent-encoded as %3A. The fifth argument, 8, becomes
            // cust_appointment_id.
            assertEquals(
                listOf("POST /api/v2/lab_schedules/reschedule?location_id=5&lab=quest&appointment_time=09%3A00&patient_id=3&cust_appointment_id=8&location_code=L5"),
                start.requests
            )
        }
    }

    @Test
    fun `lab history and orders are unwrapped, and an absent list is empty`() {
        // Patient 4's endpoints answer with empty objects to exercise the case where the wrapping
        // list key is missing.
        StubbedStart("""{"/api/v2/patients/3/lab_history": {"lab_history": [{"name": "CBC"}, {}]}, "/api/v2/patients/3/lab_orders": {"lab_orders": [{"lab_name": "labcorp"}]},
            "/api/v2/patients/4/lab_history": {}, "/api/v2/patients/4/lab_orders": {}}""").use { start ->
            val labs = start.factory.patientLabsService()
            // The history holds two entries even though one is an empty object, so blank entries
            // are kept, not filtered.
            assertEquals(listOf(2, 1), listOf(labs.getLabHistory(3).blockingGet().size, labs.getLabOrders(3).blockingGet().size))
            // The lowercase "labcorp" in the answer decodes to MdlLabCompany.LABCORP.
            assertEquals("CBC" to MdlLabCompany.LABCORP, labs.getLabHistory(3).blockingGet()[0].name.get() to labs.getLabOrders(3).blockingGet()[0].labName.get())
            // A missing lab_history or lab_orders key yields an empty list, not an error.
            assertEquals(listOf(0, 0), listOf(labs.getLabHistory(4).blockingGet().size, labs.getLabOrders(4).blockingGet().size))
        }
    }

    @Test
    fun `the lab of an order and the preferred lab are changed by the lab's lowercased name`() {
        StubbedStart().use { start ->
            val labs = start.factory.patientLabsService()
            labs.changeLabForOrder(3, MdlLabCompany.QUEST, 8).blockingAwait()
            labs.changePreferredLab(3, MdlLabCompany.LABCORP).blockingAwait()
            // Both changes are PUTs with the lab name lowercased in the query. For the order
            // change, lab_name comes before order_id even though the order id is the last
            // argument.
            assertEquals(
                listOf("PUT /api/v2/patients/3/resend_lab_request?lab_name=quest&order_id=8", "PUT /api/v2/patients/3/set_preferred_lab?lab_name=labcorp"),
                start.requests
            )
        }
    }

    @Test
    fun `a lab appointment order is cancelled`() {
        StubbedStart().use { start ->
            start.factory.patientLabsService().cancelLabAppointmentOrder(8, 3).blockingAwait()
            // Arguments here are the appointment id first and the patient id second, the reverse
            // of most calls; the body is read back from the backend by path.
            assertEquals("""{"cust_appointment_id":8,"patient_id":3}""", start.backend.document("/api/v2/lab_schedules/cancel"))
        }
    }

    @Test
    fun `health tracking programs and the FAQ are read`() {
        // The answer's outreach_program_patients array is exposed on the model as programs.
        StubbedStart("""{"/api/v2/patients/3/outreach_program_patients": {"outreach_program_patients": [{"id": 6}]},
            "/api/v1/rpm_devices/frequently_asked_questions": {"frequently_asked_questions": [{"question": "Battery?"}]}}""").use { start ->
            val tracking = start.factory.healthTrackingService()
            val program = tracking.getHealthTrackingPrograms(3).blockingGet().programs.get().single()
            assertEquals(listOf(6, "Battery?"), listOf(program.id.get(), tracking.getFrequentlyAskedQuestions().blockingGet().frequentlyAskedQuestions.get().single().question.get()))
            assertEquals(listOf("GET /api/v2/patients/3/outreach_program_patients", "GET /api/v1/rpm_devices/frequently_asked_questions"), start.requests)
        }
    }

    @Test
    fun `a vital is deleted and the answer given back`() {
        // The delete answer comes back as a raw JSON object, so the test reads the "deleted"
        // member itself.
        StubbedStart("""{"DELETE /api/v2/patients/3/patient_vitals/9": {"deleted": true}}""").use { start ->
            assertTrue(start.factory.healthTrackingService().deletePatientVital(3, 9).blockingGet()["deleted"].asBoolean)
        }
    }

    @Test
    fun `remote tracking devices are listed by patient and kind, and one is read`() {
        StubbedStart("""{"/api/v1/rpm_devices": {"rpm_devices": [{}, {}]}, "/api/v1/rpm_devices/4": {"name": "Scale"}}""").use { start ->
            val tracking = start.factory.healthTrackingService()
            // The patient id and device kind become query parameters, and the rpm_devices array is
            // unwrapped into the list.
            assertEquals(2, tracking.getRemoteTrackingDevices(3, "scale").blockingGet().size)
            assertEquals("Scale", tracking.getRemoteTrackingDevice(4).blockingGet().name.get())
            assertEquals(listOf("GET /api/v1/rpm_devices?patient_id=3&kind=scale", "GET /api/v1/rpm_devices/4"), start.requests)
        }
    }

    @Test
    fun `a Validic user is posted and its patient details read, on one path`() {
        StubbedStart("""{"POST $validic": {"validic_user_id": "v1"}, "$validic": {"validic_user_id": "v1"}}""").use { start ->
            val tracking = start.factory.healthTrackingService()
            val user = tracking.postValidicUser(3).blockingGet()
            assertEquals("v1" to "v1", user.validicUserId.get() to tracking.getValidicPatientDetails(3).blockingGet().validicUserId.get())
            // The recorded methods confirm that postValidicUser posts and getValidicPatientDetails
            // gets on the same path.
            assertEquals(listOf("POST $validic", "GET $validic"), start.requests)
        }
    }

    @Test
    fun `connected cloud devices are unwrapped`() {
        // The connected_cloud_devices array is unwrapped, so callers receive the device list
        // directly.
        StubbedStart("""{"$validic/sources": {"connected_cloud_devices": [{"name": "Fitbit"}]}}""").use { start ->
            assertEquals(listOf("Fitbit"), start.factory.healthTrackingService().getConnectedCloudDevices(3).blockingGet().map { it.name.get() })
        }
    }

    @Test
    fun `the cloud instructions are downloaded from their fixed address, marked to go without auth`() {
        // The stub answers the asset path with a JSON string, which is why the body read later
        // keeps its quotes.
        StubbedStart("""{"/affiliations-prod/static_asset/rpm_patient_guide.pdf": "guide"}""").use { start ->
            val noAuth = mutableListOf<String?>()
            // As an app's client would in a run: the fixed host is sent to the stand-in.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().also { noAuth.add(it.header("isNoAuth")) }
                // Requests to host cdn.example are redirected to the stub's base URL with their
                // encoded path kept; any other host passes through unchanged.
                val url = request.url().takeIf { it.host() != "cdn.example" } ?: HttpUrl.get(start.backend.url).resolve(request.url().encodedPath())!!
                chain.proceed(request.newBuilder().url(url).build())
            }.build()
            // The factory reuses StubbedStart's settings but takes the custom client as its last
            // argument, so the download goes through the interceptor above.
            val factory = MdlServiceFactory(start.backend.url, StubbedStart.PORTAL_URL, "1.0.0", MdlApiEnvironment("api-key", "api-secret"),
                StubbedStart.TOKEN_TIMEOUT, 10_000, start.backend.url, "site-1", start.pubNub, "qa", client)
            // The raw response body is returned unparsed, so it still carries the JSON quotes.
            assertEquals("\"guide\"", factory.healthTrackingService().getRpmCloudInstructions().blockingGet().body()!!.string())
            // Exactly one request passed through the interceptor, and it carried the isNoAuth
            // header with value "true".
            assertEquals(listOf("true"), noAuth)
            assertEquals(listOf("GET /affiliations-prod/static_asset/rpm_patient_guide.pdf"), start.requests)
        }
    }

    @Test
    fun `understanding my readings is read with or without an average timeframe`() {
        StubbedStart("""{"/api/v2/patients/3/outreach_program_patients/6/understand_my_readings": {"explanation": "In range"}}""").use { start ->
            val tracking = start.factory.healthTrackingService()
            assertEquals("In range", tracking.getProgramUnderstandMyReadings(3, 6).blockingGet().explanation.get())
            tracking.getProgramUnderstandMyReadings(3, 6, 30).blockingGet()
            val path = "GET /api/v2/patients/3/outreach_program_patients/6/understand_my_readings"
            // With a third argument the call adds average_timeframe to the query; without it the
            // path goes bare.
            assertEquals(listOf(path, "$path?average_timeframe=30"), start.requests)
        }
    }

    @Test
    fun `chronic care plans are listed and an activity status updated`() {
        // The care-plan endpoint answers with a bare array, not a wrapping object.
        StubbedStart("""{"/api/v1/patients/3/ccm_programs": [{"activity_ids": [7]}, {}]}""").use { start ->
            val care = start.factory.chronicCareService()
            // A plan without activity_ids decodes to an absent Optional, which orNull turns into
            // null.
            assertEquals(listOf(listOf(7), null), care.getCarePlans(3).blockingGet().map { it.activityIds.orNull() })
            care.updateActivityStatus(3, 7, MdlPatientCarePlanCcmUpdateStatusBody(MdlPatientChronicCarePlanActivityStatus.COMPLETED)).blockingAwait()
            // The status enum COMPLETED is sent in lowercase in the update body.
            assertEquals("""{"status":"completed"}""", start.backend.document("/api/v1/patients/3/ccm_activities/7"))
        }
    }

    @Test
    fun `the Welldoc app URL is unwrapped, and a missing one fails`() {
        StubbedStart("""{"/api/v1/patients/3/ccm_programs/2/ccm_program_vendor_url": {"welldoc_url": "https://w.test/a"},
            "/api/v1/patients/3/ccm_programs/4/ccm_program_vendor_url": {}}""").use { start ->
            assertEquals("https://w.test/a", start.factory.chronicCareService().getWelldocAppUrl(3, 2).blockingGet())
            // When welldoc_url is missing, unwrapping fails with a NullPointerException when the
            // result is read, instead of giving an empty value.
            assertThrows<NullPointerException> { start.factory.chronicCareService().getWelldocAppUrl(3, 4).blockingGet() }
        }
    }

    @Test
    fun `a patient interaction is logged in the query`() {
        StubbedStart("""{"POST /api/v1/patients/3/patient_interactions": {"id": 9}}""").use { start ->
            assertEquals(9, start.factory.chronicCareService().logPatientInteraction(3, "open", "app", "CcmProgram", 2).blockingGet().id.get())
            // This is the percent-encoded prefix "patient_interaction[". Each interaction field is
            // sent as a bracketed query parameter closed by %5D, not as a body.
            val p = "patient_interaction%5B"
            assertEquals(
                "POST /api/v1/patients/3/patient_interactions?${p}interaction_name%5D=open&${p}source%5D=app&${p}reference_type%5D=CcmProgram&${p}reference_id%5D=2",
                start.requests.single()
            )
        }
    }

    @Test
    fun `the current pharmacy is the retail one, and the selected one is asked for by kind`() {
        // One stub answers both calls because the query is not part of the match, so both see
        // pharmacy 4.
        StubbedStart("""{"$pharmacies/current_pharmacy": {"pharmacy": {"id": 4}}}""").use { start ->
            val pharmacy = start.factory.patientPharmacyService()
            assertEquals(4, pharmacy.getCurrentPharmacy(3).blockingGet()?.id?.get())
            // The boolean argument becomes mail_order=true, while getCurrentPharmacy always sends
            // mail_order=false.
            assertEquals(4, pharmacy.getSelectedPharmacy(3, true).blockingGet().id.get())
            assertEquals(listOf("GET $pharmacies/current_pharmacy?mail_order=false", "GET $pharmacies/current_pharmacy?mail_order=true"), start.requests)
        }
    }

    @Test
    fun `a missing pharmacy gives no current pharmacy but a blank selected one`() {
        StubbedStart("""{"$pharmacies/current_pharmacy": {}, "PUT $pharmacies/4": {}}""").use { start ->
            val pharmacy = start.factory.patientPharmacyService()
            // When the answer lacks a pharmacy object, the current pharmacy comes back as null.
            assertNull(pharmacy.getCurrentPharmacy(3).blockingGet())
            // The same missing object gives the selected pharmacy as a default, blank MdlPharmacy
            // instead of null.
            assertEquals(MdlPharmacy(), pharmacy.getSelectedPharmacy(3, false).blockingGet())
            // An update whose answer holds no pharmacy also yields null.
            assertNull(pharmacy.updatePharmacy(3, MdlPharmacy(Optional.of(4))).blockingGet())
        }
    }

    @Test
    fun `the pharmacy is updated by its id, and one without an id is refused before any request`() {
        StubbedStart("""{"PUT $pharmacies/4": {"pharmacy": {"id": 4}}}""").use { start ->
            val pharmacy = start.factory.patientPharmacyService()
            // The id check throws as soon as updatePharmacy is called, before anything subscribes,
            // since there is no blockingGet inside assertThrows.
            assertThrows<IllegalArgumentException> { pharmacy.updatePharmacy(3, MdlPharmacy()) }
            assertEquals(4, pharmacy.updatePharmacy(3, MdlPharmacy(Optional.of(4))).blockingGet()?.id?.get())
            // Only the update with id 4 was recorded, which proves the refused call sent no
            // request.
            assertEquals(listOf("PUT $pharmacies/4"), start.requests)
        }
    }

    @Test
    fun `pharmacies are searched by the criteria`() {
        StubbedStart("""{"POST $pharmacies/search": [{"id": 4, "name": "Corner", "address": "1 Main St"}, {"id": 5}]}""").use { start ->
            val found = start.factory.patientPharmacyService().search(3, MdlPharmacySearchCriteria(zipCode = "10001")).blockingGet()
            assertEquals(listOf(4, 5), found.map { it.id.get() })
            assertEquals("Corner" to "1 Main St", found[0].name.get() to found[0].address.get())
            // Only the zip code is set in the criteria, and only zip_code appears in the body, so
            // unset criteria are left out.
            assertEquals("""POST $pharmacies/search {"zip_code":"10001"}""", start.requests.single())
        }
    }

    @Test
    fun `insurance is added or updated, and its member id updated`() {
        StubbedStart("""{"POST /api/v1/patients/3/insurances": {"eligible": true}}""").use { start ->
            val insurance = start.factory.patientInsuranceService()
            assertTrue(insurance.addOrUpdate(3, MdlInsuranceDetailsRequest(2, "M1")).blockingGet().isEligible.get())
            // Only the request matters here. The member-id update is a PUT to a path without the
            // patient id, with the details' id and member id in the body.
            insurance.updateMemberId(MdlInsuranceDetails(5, "M2")).blockingGet()
            assertEquals(
                listOf("""POST /api/v1/patients/3/insurances {"insurance_payer_id":2,"member_id":"M1"}""", """PUT /api/v1/insurance_detail {"id":5,"member_id":"M2"}"""),
                start.requests
            )
        }
    }

    @Test
    fun `insurance payers are unwrapped, and an absent list is empty`() {
        StubbedStart("""{"/api/v1/insurance_payers": {"insurance_payers": [{"id": 2}, {}]}}""").use { start ->
            assertEquals(listOf(2, null), start.factory.insuranceService().getInsurancePayers().blockingGet().map { it.id.orNull() })
        }
        // A second, separate stub without the insurance_payers key shows that an absent list
        // decodes as empty.
        StubbedStart("""{"/api/v1/insurance_payers": {}}""").use { start ->
            assertTrue(start.factory.insuranceService().getInsurancePayers().blockingGet().isEmpty())
        }
    }
}
