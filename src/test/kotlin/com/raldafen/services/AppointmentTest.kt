/*
 * Drives the patient appointment, rating, promo code and payment services built by
 * MdlServiceFactory against a stubbed backend, checking both what each call returns and the exact
 * requests it sends. Each test opens a StubbedStart with a JSON map from a route, optionally
 * prefixed by an HTTP method, to a canned answer. It uses the start inside a use block so it is
 * closed afterwards, and compares start.requests, recorded as method, path with query and any JSON
 * body, against expected strings. Refusals are stubbed through the error template to show which
 * exception type each service raises for a given status, message or code. Calls to routes missing
 * from the map still complete and are recorded.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.MdlCancelRequest
import com.raldafen.models.api.MdlInviteParticipantAppointmentRequest
import com.raldafen.models.api.MdlPatientAppointmentVideoBackendSupport
import com.raldafen.models.api.MdlPatientRatingRequest
import com.raldafen.models.api.ReferralAuthorizationRequest
import com.raldafen.models.api.appointments.ConfirmAppointmentRequestBody
import com.raldafen.models.enumz.MdlAppointmentRatingValue
import com.raldafen.models.enumz.MdlConsultationType
import com.raldafen.models.enumz.MdlPatientAppointmentPreferredTime
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam.ORIGINAL
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam.SMALL
import com.raldafen.models.enumz.MdlVideoTechnology.TWILIO
import com.raldafen.models.enumz.QueryExternalAppointmentStatus
import com.raldafen.models.model.MdlAppointmentRating
import com.raldafen.models.model.MdlOnCallConsultationRequest
import com.raldafen.models.model.MdlPatientRequestAppointmentInfo
import com.raldafen.models.model.MdlPatientScheduleAppointmentInfo
import com.raldafen.models.model.MdlPaymentPendingBalance
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAppointmentMissedException
import com.raldafen.services.exception.model.MdlAppointmentNotFoundException
import com.raldafen.services.exception.model.MdlAppointmentPaymentException
import com.raldafen.services.exception.model.MdlCreditCardException
import com.raldafen.services.exception.model.MdlEligibilityCostCheckException
import com.raldafen.services.exception.model.MdlEmptyConflictAppointmentException
import com.raldafen.services.exception.model.MdlFillInsuranceFirstException
import com.raldafen.services.exception.model.MdlGeneralException
import com.raldafen.services.exception.model.MdlOnGoingAppointmentException
import com.raldafen.services.exception.model.MdlPharmacyException
import com.raldafen.services.exception.model.MdlRepeatedRatingException
import com.raldafen.services.exception.model.MdlRescheduleException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.Calendar
import java.util.Date

/** Appointments, rating, promo codes and payment, each reached through MdlServiceFactory. */
@Suppress("DEPRECATION")
class AppointmentTest {
    /**
     * Most tests act as patient 3 under these prefixes, so requests to other patient ids reach
     * separate routes, letting one start give different answers per patient.
     */
    private val v1 = "/api/v1/patients/3"
    private val v2 = "/api/v2/patients/3"
    private val v3 = "/api/v3/patients/3"
    /**
     * Stubbed failure: a status and a raw JSON body filled in by String.format, so the body must
     * already be JSON text; error.format(422, "{}") yields {"status": 422, "body": {}}.
     */
    private val error = """{"status": %d, "body": %s}"""

    /**
     * Expected photo URL, built on the stub backend's URL, which must end in a slash because the
     * path is appended without one; photo(8) gives "<url>api/v1/users/8/photo?size=small".
     */
    private fun StubbedStart.photo(pId: Int) = "${backend.url}api/v1/users/$pId/photo?size=small"

    @Test
    fun `appointment history gives each appointment its provider's photo, and tells whether one ended`() {
        // Appointment 6 has no provider_id, so it gets no photo; patient 4's history is an empty
        // object rather than an empty list.
        StubbedStart("""{"$v2/appointments/history": {"appointments": [{"id": 5, "provider_id": 8, "provider_name": "Dr. Lee"}, {"id": 6}]},
            "/api/v2/patients/4/appointments/history": {}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            val history = service.getAppointmentHistory(3, SMALL, 2, 10).blockingGet()
            // The photo URL is derived from provider_id and the SMALL size asked for, not read
            // from the response, and is null when there is no provider.
            assertEquals(listOf(start.photo(8), null), history.map { it.providerPhotoUrl.orNull() })
            assertEquals("Dr. Lee", history[0].providerName.get())
            // single() also shows that building photo URLs sends no request of its own; page 2 and
            // size 10 become page and per_page.
            assertEquals("GET $v2/appointments/history?page=2&per_page=10", start.requests.single())
            // A history answer without an appointments key still gives an empty list rather than
            // an error.
            assertTrue(service.getAppointmentHistory(4, SMALL, 1, 10).blockingGet().isEmpty())
            // isEnded gives true for 6, which the stubbed history lists, and false for 7, which it
            // does not; these calls come after the request check, so they are not counted there.
            assertTrue(service.isEnded(3, 6, ORIGINAL, 1, 10).blockingGet())
            assertFalse(service.isEnded(3, 7, ORIGINAL, 1, 10).blockingGet())
        }
    }

    @Test
    fun `past and external appointments are read`() {
        // Both routes take patient 3; the list stub holds two empty objects, which still count as
        // two appointments.
        StubbedStart("""{"$v1/external_cust_appointments": [{}, {}], "$v1/external_cust_appointments/5": {"id": 5, "provider_name": "Dr. Lee"}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The PAST status is sent as the lowercase query value status=past.
            assertEquals(2, service.getExternalAppointments(3, QueryExternalAppointmentStatus.PAST).blockingGet().size)
            assertEquals("Dr. Lee", service.getExternalAppointment(3, 5).blockingGet().providerName.get())
            assertEquals(listOf("GET $v1/external_cust_appointments?status=past", "GET $v1/external_cust_appointments/5"), start.requests)
        }
    }

    @Test
    fun `primary physicians are added, changed and removed, and the primary profiles read`() {
        // Only the reads are stubbed; the three PUT calls still complete without an answer.
        StubbedStart("""{"$v2/allowed_physicians": {"physicians": [{"id": 8}]}, "$v2/allowed_physicians/show_primary_physician": {"id": 9, "name": "Dr. Ray"}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            assertEquals(8, service.getAllowedPastProviders(3).blockingGet().physicians.get().single().id.get())
            assertEquals("Dr. Ray", service.getInternalProviderProfile(3).blockingGet().name.get())
            // The therapist and psychiatrist results are not checked; they matter only for the
            // type each one puts in the query.
            service.getPrimaryTherapistProfile(3).blockingGet()
            service.getPrimaryPsychiatristProfile(3).blockingGet()
            service.addPrimaryPhysician(3, 8, "primary_therapist").blockingAwait()
            service.updatePrimaryPhysician(3, 9, "primary_therapist").blockingAwait()
            service.removePrimaryPhysician(3, "primary_therapist").blockingAwait()
            // The three PUTs share one path and differ only in the verb set, change or remove
            // filled in by format; remove sends no physician id.
            val physician = "PUT $v2/allowed_physicians/%s_primary_physician?primary_physician_type=primary_therapist"
            // Each profile getter reads the same route and differs only in the type suffix:
            // care_physician for getInternalProviderProfile, then therapist, then psychiatrist, in
            // call order.
            val shown = "GET $v2/allowed_physicians/show_primary_physician?primary_physician_type=primary_"
            assertEquals(
                listOf(
                    "GET $v2/allowed_physicians", shown + "care_physician", shown + "therapist", shown + "psychiatrist",
                    physician.format("set") + "&primary_physician_id=8", physician.format("change") + "&primary_physician_id=9",
                    physician.format("remove")
                ), start.requests
            )
        }
    }

    @Test
    fun `an appointment is rated through either call, and a repeated rating is mapped by its message`() {
        // Rating GOOD for appointment 5, used for both the successful call and the refused one.
        val rating = MdlAppointmentRating(5, MdlAppointmentRatingValue.GOOD)
        // Only patient 4's rating POST is refused, with a 422 whose message states that a rating
        // for the appointment exists.
        StubbedStart("""{"POST /api/v1/patients/4/ratings": ${error.format(422, """{"errors": ["Rating for appointment id 5 exists"]}""")}}""").use { start ->
            val service = start.factory.patientAppointmentRatingService()
            // rate gives back the rating it was passed, even though patient 3's ratings route has
            // no stub.
            assertEquals(rating, service.rate(3, rating).blockingGet())
            start.factory.patientAppointmentService().postRating(MdlPatientRatingRequest(Optional.of(3), 5, MdlAppointmentRatingValue.GOOD)).blockingAwait()
            // The two calls send different bodies: rate wraps the rating in appointment_rating
            // without a patient id, while postRating sends it flat with patient_id taken from the
            // request.
            assertEquals(
                listOf(
                    """POST $v1/ratings {"appointment_rating":{"appointment_id":5,"rating":"good"}}""",
                    """POST $v1/ratings {"patient_id":3,"appointment_id":5,"rating":"good"}"""
                ), start.requests
            )
            // Per the test's name, the service picks this exception from the refusal's message
            // text.
            assertThrows<MdlRepeatedRatingException> { service.rate(4, rating).blockingGet() }
        }
    }

    @Test
    fun `waiting times are read for a state`() {
        StubbedStart("""{"$v2/wait_times": {"waiting_time_minutes": 15}}""").use { start ->
            assertEquals(15, start.factory.patientAppointmentService().getWaitingTimes(3, "NY").blockingGet().waitingTimeMinutes.get())
            assertEquals(listOf("GET $v2/wait_times?state_abbrev=NY"), start.requests)
        }
    }

    @Test
    fun `upcoming appointments get their providers' photos, and on-call ones are those in the waiting room`() {
        // The first appointment is in the waiting room, the second is not, and the third has no
        // provider at all; the upcoming route uses a different key, appointment_list.
        StubbedStart("""{"$v2/appointments": {"appointments": [{"appointment_provider": {"id": 8, "name": "Dr. Lee"}, "is_in_waiting_room": true},
            {"appointment_provider": {"id": 9}, "is_in_waiting_room": false}, {}]},
            "$v2/appointments/upcoming": {"appointment_list": [{"id": 5}, {}]}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The third argument becomes the impersonating query value, and page and per_page are
            // fixed at 1 and 999.
            val upcoming = service.getUpcomingAppointments(3, SMALL, false).blockingGet()
            // All three appointments are kept; photos come from each provider id, and the one
            // without a provider gives null.
            assertEquals(listOf(start.photo(8), start.photo(9), null), upcoming.map { it.appointmentProvider.orNull()?.photoUrl?.orNull() })
            // The on-call list keeps only appointments with is_in_waiting_room true, so of three
            // only the first remains, still with its provider's name.
            val onCall = service.getUpcomingOnCallAppointments(3, SMALL, true).blockingGet()
            assertEquals(listOf(start.photo(8)), onCall.map { it.appointmentProvider.get().photoUrl.get() })
            assertEquals("Dr. Lee", onCall[0].appointmentProvider.get().name.get())
            // The overload with only a patient id reads /appointments/upcoming instead, and an
            // entry without an id still appears as null.
            assertEquals(listOf(5, null), service.getUpcomingAppointments(3).blockingGet().map { it.id.orNull() })
            assertEquals(
                listOf(
                    "GET $v2/appointments?page=1&per_page=999&status=upcoming&impersonating=false",
                    "GET $v2/appointments?page=1&per_page=999&status=upcoming&impersonating=true",
                    "GET $v2/appointments/upcoming"
                ), start.requests
            )
        }
    }

    @Test
    fun `requested appointments are read, cancelled, reminded, confirmed and checked in`() {
        // v2 pending holds one request with preferred_time "evening", v3 pending is an empty
        // object, and confirm answers the chosen appointment ids.
        StubbedStart("""{"$v2/appointment_requests/pending": {"appointment_request": [{"id": 4, "preferred_time": "evening"}]},
            "$v3/appointment_requests/pending": {}, "POST $v3/appointment_requests/4/cancel": {},
            "POST $v2/appointment_requests/4/confirm_multiple_and_single_appointment_requests": {"appointment_ids": [7]}, "POST $v2/appointment_requests/4/remind": {}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The string "evening" is decoded into the EVENING enum value.
            assertEquals(MdlPatientAppointmentPreferredTime.EVENING, service.getRequestedAppointments(3).blockingGet().single().preferredTime.get())
            assertTrue(service.getRequestedAppointmentsV3(3).blockingGet().isEmpty())
            // Cancelling goes through the v3 route, while remind and confirm stay on v2.
            service.cancelAppointmentRequest(3, 4).blockingGet()
            service.remindProviderAboutRequestedAppointment(3, 4).blockingGet()
            // "call_me" is sent as the raldafen_not_available_option query, and the listed ids
            // become selected_appointment_ids in the body.
            assertEquals(listOf(7), service.confirmAppointmentRequest(3, 4, "call_me", ConfirmAppointmentRequestBody(listOf(7))).blockingGet().appointmentIds.get())
            // With null as the third argument the PUT is recorded with no body.
            service.updateAppointmentRequestCheckInComplete(3, 4, null).blockingAwait()
            // drop(2) skips the two pending reads made first.
            assertEquals(
                listOf(
                    "POST $v3/appointment_requests/4/cancel", "POST $v2/appointment_requests/4/remind",
                    """POST $v2/appointment_requests/4/confirm_multiple_and_single_appointment_requests?raldafen_not_available_option=call_me {"selected_appointment_ids":[7]}""",
                    "PUT $v2/appointment_requests/4/complete_patient_pre_check_in"
                ), start.requests.drop(2)
            )
        }
    }

    @Test
    fun `an appointment is rescheduled, with its options, latest date and switch to phone`() {
        // Appointment 5 can be rescheduled, switches to phone and has a latest lab reschedule
        // date; the reschedule POST itself is not stubbed.
        StubbedStart("""{"$v2/appointments/5/reschedule_option": {"can_reschedule": true},
            "$v1/appointments/5": {"appointment": {"switch_to_phone": true, "lab_reschedule_max_date": "2030-01-31"}}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            assertTrue(service.getRescheduleOption(3, 5).blockingGet().canReschedule.get())
            // Date(0) is sent as 1970-01-01T00:00:00.000Z in UTC, and provider 8 is sent as the
            // string "8"; an unstubbed answer still reads as not an error.
            assertFalse(service.rescheduleConsultation(3, 5, Date(0), 8, "phone", 2).blockingGet().isError)
            // The latest date comes back as the raw string from the response, not as a parsed
            // date.
            assertEquals("2030-01-31", service.getMaxRescheduleDate(3, 5).blockingGet())
            assertTrue(service.getSwitchToPhoneInfo(3, 5).blockingGet())
            // Index 1 is the reschedule POST, since the reschedule-option read comes first.
            assertEquals(
                """POST $v2/appointments/5/reschedule_appointment {"provider_id":"8","appointment_time":"1970-01-01T00:00:00.000Z","appointment_method":"phone","schedule_session_id":2}""",
                start.requests[1]
            )
        }
    }

    @Test
    fun `an appointment without a phone switch or a latest date gives false and an empty date`() {
        // Appointment 5 has an empty appointment object, and appointment 6 has no appointment key
        // at all.
        StubbedStart("""{"$v1/appointments/5": {"appointment": {}}, "$v1/appointments/6": {}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // Both missing cases give false for the phone switch and an empty string for the date,
            // never an error.
            assertFalse(service.getSwitchToPhoneInfo(3, 5).blockingGet())
            assertFalse(service.getSwitchToPhoneInfo(3, 6).blockingGet())
            assertEquals("", service.getMaxRescheduleDate(3, 5).blockingGet())
            assertEquals("", service.getMaxRescheduleDate(3, 6).blockingGet())
            // getAppointment does not default like the two calls above: an answer without an
            // appointment object fails with NoSuchElementException.
            assertThrows<NoSuchElementException> { service.getAppointment(3, 6).blockingGet() }
        }
    }

    @Test
    fun `a consultation is scheduled, requested, cancelled and created on call`() {
        // Patient 4's schedule answers an empty object, and the on-call answer reports no error.
        StubbedStart("""{"POST $v2/appointments": {"schedule_result": {"appointment_id": 9}}, "POST $v1/appointments/on_call_consultation": {"is_error": false},
            "POST /api/v2/patients/4/appointments": {}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The Calendar is set to the epoch so the sent time is predictable.
            val time = Calendar.getInstance().apply { time = Date(0) }
            assertEquals(9, service.schedule(3, MdlPatientScheduleAppointmentInfo(8, time)).blockingGet().appointmentId.get())
            // Without a schedule_result, schedule completes with null rather than failing.
            assertNull(service.schedule(4, MdlPatientScheduleAppointmentInfo(8, time)).blockingGet())
            // request uses another path, with the patient id after appointments, and sends the
            // preferred time in lowercase.
            service.request(3, MdlPatientRequestAppointmentInfo(8, MdlPatientAppointmentPreferredTime.AFTERNOON)).blockingAwait()
            // cancel answers with the id of the appointment it cancelled, and the reason goes in
            // the PUT body.
            assertEquals(5, service.cancel(3, 5, MdlCancelRequest("sick")).blockingGet())
            assertFalse(service.createOnCallConsultation(3, MdlOnCallConsultationRequest(2, MdlConsultationType.PHONE)).blockingGet().isError)
            // Index 1 is patient 4's schedule call, which is left out of the comparison.
            assertEquals(
                listOf(
                    """POST $v2/appointments {"patient_schedule_appointment_info":{"provider_id":8,"appointment_time":"1970-01-01T00:00:00.000Z"}}""",
                    """POST /api/v1/patients/appointments/3/request_appointment {"patient_request_appointment_info":{"provider_id":8,"preferred_time":"afternoon"}}""",
                    """PUT $v1/appointments/5/cancel {"reason":"sick"}""",
                    """POST $v1/appointments/on_call_consultation {"provider_type_id":2,"consultation_type":"phone"}"""
                ), start.requests.filterIndexed { i, _ -> i != 1 }
            )
        }
    }

    @Test
    fun `refused schedules and requests are mapped by their error code`() {
        // A refusal carries a base message and an error code, filled in by format.
        val refusal = """{"errors": {"base": ["%s"]}, "error_codes": ["%s"]}"""
        // payment_failed maps to MdlAppointmentPaymentException, an unknown code to
        // MdlGeneralException, and a 409 with on_going_appointment on a request to
        // MdlOnGoingAppointmentException.
        StubbedStart("""{"POST $v2/appointments": ${error.format(422, refusal.format("Card declined", "payment_failed"))},
            "POST /api/v2/patients/4/appointments": ${error.format(422, refusal.format("Nope", "unknown"))},
            "POST /api/v1/patients/appointments/3/request_appointment": ${error.format(409, refusal.format("Busy", "on_going_appointment"))}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            val info = MdlPatientScheduleAppointmentInfo(8)
            // The exception's message is the refusal's base message.
            assertEquals("Card declined", assertThrows<MdlAppointmentPaymentException> { service.schedule(3, info).blockingGet() }.message)
            assertEquals("Nope", assertThrows<MdlGeneralException> { service.schedule(4, info).blockingGet() }.message)
            assertThrows<MdlOnGoingAppointmentException> { service.request(3, MdlPatientRequestAppointmentInfo(8)).blockingAwait() }
        }
    }

    @Test
    fun `refused on-call consultations and reschedules are mapped by their action or message`() {
        val onCall = "on_call_consultation"
        // Patient 3's answer is a 200 with is_error true yet still maps to MdlCreditCardException;
        // patient 4's 422 with the consultation_checklist2 action maps to MdlPharmacyException
        // with the error text; patient 5's 409 ongoing message and patient 6's empty 409 map to
        // different exceptions.
        StubbedStart("""{"POST $v1/appointments/$onCall": {"is_error": true, "errors": "Patient has no card on file"},
            "POST /api/v1/patients/4/appointments/$onCall": ${error.format(422, """{"action": "consultation_checklist2", "error": "Pick a pharmacy"}""")},
            "POST /api/v1/patients/5/appointments/$onCall": ${error.format(409, """{"errors": ["This customer already has an ongoing appointment"]}""")},
            "POST /api/v1/patients/6/appointments/$onCall": ${error.format(409, "{}")},
            "POST $v2/appointments/5/reschedule_appointment": {"is_error": true, "error": "The selected Re-Schedule time is not available"}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // A default request is enough, because only the patient id picks the stubbed answer.
            val request = MdlOnCallConsultationRequest()
            assertThrows<MdlCreditCardException> { service.createOnCallConsultation(3, request).blockingGet() }
            assertEquals("Pick a pharmacy", assertThrows<MdlPharmacyException> { service.createOnCallConsultation(4, request).blockingGet() }.message)
            assertThrows<MdlOnGoingAppointmentException> { service.createOnCallConsultation(5, request).blockingGet() }
            assertThrows<MdlEmptyConflictAppointmentException> { service.createOnCallConsultation(6, request).blockingGet() }
            // A 200 answer with is_error true and a not-available message still fails, here with
            // MdlRescheduleException; null method and session id are allowed.
            assertThrows<MdlRescheduleException> { service.rescheduleConsultation(3, 5, Date(0), 8, null, null).blockingGet() }
        }
    }

    @Test
    fun `the consultation summary, claim form and treatment plan are downloaded`() {
        // The file routes answer JSON strings, so the downloaded body keeps the quotes.
        StubbedStart("""{"$v1/appointments/consultation_summary": {"instructions": "Rest"}, "/files/claim.pdf": "claim", "/files/plan.pdf": "plan"}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The appointment id is sent as cust_appt_id, and the null third argument adds no
            // query value.
            assertEquals("Rest", service.getConsultationSummary(3, 5, null).blockingGet().instructions.get())
            // The full URL is used as given, so the request path is /files/claim.pdf instead of a
            // patient route.
            assertEquals("\"claim\"", service.getClaimForm("${start.backend.url}files/claim.pdf", "s=1").blockingGet().body()!!.string())
            assertEquals("\"plan\"", service.getTreatmentPlanFromUrl("${start.backend.url}files/plan.pdf").blockingGet().body()!!.string())
            assertEquals(listOf("GET $v1/appointments/consultation_summary?cust_appt_id=5", "GET /files/claim.pdf", "GET /files/plan.pdf"), start.requests)
        }
    }

    @Test
    fun `the waiting room reads the provider's status, sets up the video and manages participants`() {
        // The provider is ready, determine_video_backend answers twilio, and the Twilio token is
        // jwt-1.
        StubbedStart("""{"$v1/appointments/5/provider_status": {"provider_status": true},
            "PUT $v1/appointments/5/determine_video_backend": {"video_backend": "twilio"}, "$v1/appointments/5/twilio_video_jwt": {"token": "jwt-1"},
            "DELETE $v2/cust_appointments/5/invite_participants/t-1": {}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The stubbed true is read back as a Boolean value.
            assertEquals(true, service.isProviderReadyForAppointment(3, 5).blockingGet())
            // isCompleted is false while the status answers normally; compare the missed refusal
            // in the next test.
            assertFalse(service.isCompleted(3, 5).blockingGet())
            // updateVideoTechnology answers with the technology it was given after the PUT.
            assertEquals(TWILIO, service.updateVideoTechnology(3, 5, TWILIO).blockingGet())
            assertEquals(TWILIO, service.determineVideoBackend(3, 5, MdlPatientAppointmentVideoBackendSupport(listOf(TWILIO))).blockingGet().videoBackend)
            // Entering the waiting room sends an empty JSON string as its body, recorded as "".
            service.notifyPatientEnteredWaitingRoom(3, 5).blockingAwait()
            assertEquals("jwt-1", service.getTwilioJwt(3, 5).blockingGet().token.get())
            service.inviteParticipantIntoAppointment(3, 5, MdlInviteParticipantAppointmentRequest("bo@example.com")).blockingGet()
            service.uninviteParticipantIntoAppointment(3, 5, "t-1").blockingGet()
            // The phone number goes in a PATCH on the appointment itself, and the call answers
            // true.
            assertTrue(service.updateAppointmentPhoneNumber(3, 5, "555-0100").blockingGet())
            // drop(2) skips the two reads made by the first two calls.
            assertEquals(
                listOf(
                    """PUT $v1/appointments/5/video_backend {"video_backend":"twilio"}""",
                    """PUT $v1/appointments/5/determine_video_backend {"supported_video_backends":["twilio"]}""",
                    "PUT $v1/appointments/5/entered_waiting_room \"\"", "GET $v1/appointments/5/twilio_video_jwt",
                    """POST $v2/cust_appointments/5/invite_participants {"email":"bo@example.com"}""",
                    "DELETE $v2/cust_appointments/5/invite_participants/t-1", """PATCH $v1/appointments/5 {"phone_number":"555-0100"}"""
                ), start.requests.drop(2)
            )
        }
    }

    @Test
    fun `a finished appointment's status refusal is mapped, and counts as completed`() {
        val status = "appointments/5/provider_status"
        // Patient 3's status is refused as missed, patient 4's with another 422 message, patient
        // 5's status is an empty object, and entering the waiting room gives a 404.
        StubbedStart("""{"$v1/$status": ${error.format(422, """{"errors": ["This appointment has been missed. Sorry"]}""")},
            "/api/v1/patients/4/$status": ${error.format(422, """{"errors": ["Try later"]}""")}, "/api/v1/patients/5/$status": {},
            "PUT $v1/appointments/5/entered_waiting_room": ${error.format(404, """{"errors": ["Appointment not found for patient 3"]}""")}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // The missed message maps to MdlAppointmentMissedException.
            assertThrows<MdlAppointmentMissedException> { service.isProviderReadyForAppointment(3, 5).blockingGet() }
            // The same missed refusal makes isCompleted answer true instead of failing.
            assertTrue(service.isCompleted(3, 5).blockingGet())
            // Any other refusal fails with MdlRunTimeException that carries the refusal's message.
            assertEquals("Try later", assertThrows<MdlRunTimeException> { service.isCompleted(4, 5).blockingGet() }.message)
            // An empty status answer gives null, not false.
            assertNull(service.isProviderReadyForAppointment(5, 5).blockingGet())
            assertThrows<MdlAppointmentNotFoundException> { service.notifyPatientEnteredWaitingRoom(3, 5).blockingAwait() }
        }
    }

    @Test
    fun `the confirmation preload gives the survey's options, and the not-available setup is read`() {
        // Patient 4's preload has no survey question.
        StubbedStart("""{"$v1/appointments/confirmation_preload": {"confirmation_preload": {"survey_question": {"options": ["a", "b"]}}},
            "/api/v1/patients/4/appointments/confirmation_preload": {"confirmation_preload": {}}, "$v2/sav_confirmation_data": {"question": "If not?"}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // Only the survey options are returned from the nested confirmation_preload.
            assertEquals(listOf("a", "b"), service.getAppointmentConfirmationPreload(3).blockingGet())
            // A missing survey question gives an empty list.
            assertTrue(service.getAppointmentConfirmationPreload(4).blockingGet().isEmpty())
            assertEquals("If not?", service.getNotAvailableSetupInformation(3, 2).blockingGet().question.get())
            // The second argument is sent as provider_type_id.
            assertEquals("GET $v2/sav_confirmation_data?provider_type_id=2", start.requests.last())
        }
    }

    @Test
    fun `visit, request and check-in summaries, check-in and confirmation details are read`() {
        StubbedStart("""{"$v2/visit_summary": {"cost": 20.5}, "$v3/appointment_requests/4/summary": {}, "$v2/check_in": {},
            "PUT $v2/check_in/5/process_appointment": {"is_checked_in": true}, "$v1/appointments/5/confirmation_details": {"provider_name": "Dr. Lee"},
            "$v1/appointments/recent_visit_reasons": {"visit_reasons": ["Flu"]}, "$v1/appointments/5": {"appointment": {"switch_to_phone": true}}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            // Session 2 and promo code SAVE go in the query, and the null third argument is left
            // out.
            assertEquals(20.5, service.getVisitSummary(3, 2, null, "SAVE").blockingGet().cost.get())
            // The two summary results are not checked; only their requests are, with the session
            // id as the query value.
            service.getAppointmentRequestSummary(3, 4, 2).blockingGet()
            service.getAppointmentRequestCheckInSummary(3, 5, 2).blockingGet()
            assertTrue(service.putAppointmentCheckIn(3, 5).blockingGet().isCheckedIn.get())
            assertEquals("Dr. Lee", service.getAppointmentConfirmationDetails(3, 5).blockingGet().providerName.get())
            assertEquals(listOf("Flu"), service.getRecentVisitReason(3, 1).blockingGet().visitReasons.get())
            // switchToPhone is read from the nested appointment object.
            assertEquals(true, service.getAppointment(3, 5).blockingGet().switchToPhone.orNull())
            assertEquals(
                listOf(
                    "GET $v2/visit_summary?schedule_session_id=2&promocode=SAVE", "GET $v3/appointment_requests/4/summary?schedule_session_id=2",
                    "GET $v2/check_in?appointment_id=5&schedule_session_id=2", "PUT $v2/check_in/5/process_appointment",
                    "GET $v1/appointments/5/confirmation_details", "GET $v1/appointments/recent_visit_reasons?physician_type_id=1",
                    "GET $v1/appointments/5"
                ), start.requests
            )
        }
    }

    @Test
    fun `referral authorization, past visits with portal photos and location of care`() {
        // The first provider's photo_url is relative; the second provider has none.
        StubbedStart("""{"$v2/providers/past_primary_care_visits": {"providers": [{"photo_url": "img/8.png", "name": "Dr. Lee"}, {}]},
            "$v1/appointments/location_of_care": {"location": "NY"}, "POST $v1/referrals/pre_visit_authorizations": {"is_authorized": true}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            assertTrue(service.postPreVisitAuthorizationsReferrals(3, ReferralAuthorizationRequest(2, 6)).blockingGet().isAuthorized.get())
            // The list becomes a repeated physician_type_id[] query value, with the brackets
            // encoded as %5B%5D.
            val visits = service.getPastVisitOfProvidersType(3, listOf(1, 3)).blockingGet()
            // A relative photo path gets StubbedStart.PORTAL_URL in front, and a missing one stays
            // null.
            assertEquals(listOf(StubbedStart.PORTAL_URL + "img/8.png", null), visits.providers.map { it.photoUrl.orNull() })
            assertEquals("Dr. Lee", visits.providers[0].name.get())
            assertEquals("NY", service.getLocationOfCare(3, 2).blockingGet().location.get())
            assertEquals(
                listOf(
                    """POST $v1/referrals/pre_visit_authorizations {"provider_type_id":2,"schedule_session_id":6}""",
                    "GET $v2/providers/past_primary_care_visits?physician_type_id%5B%5D=1&physician_type_id%5B%5D=3",
                    "GET $v1/appointments/location_of_care?schedule_session_id=2"
                ), start.requests
            )
        }
    }

    @Test
    fun `PubSub chat credentials, the active chat and a new chat session`() {
        // These chat routes have no patient part in their paths, and chat calls take only an
        // appointment id.
        StubbedStart("""{"/api/v1/pub_sub_settings": {"subscribe_key": "sub-1"}, "/api/v1/appointments/5/chats/active_chat": {"channel": "chat-5"},
            "POST /api/v1/appointments/5/chats": {"id": 6}}""").use { start ->
            val service = start.factory.patientAppointmentService()
            assertEquals("sub-1", service.getPubSubChatCredentials().blockingGet().subscribeKey.get())
            assertEquals("chat-5", service.getPubSubActiveChat(5).blockingGet().channel.get())
            assertEquals(6, service.createPubSubChatSession(5).blockingGet().id.get())
            assertEquals(listOf("GET /api/v1/pub_sub_settings", "GET /api/v1/appointments/5/chats/active_chat", "POST /api/v1/appointments/5/chats"), start.requests)
        }
    }

    @Test
    fun `a promo code is verified for a provider type`() {
        StubbedStart("""{"$v1/promotional_codes/verify_promotion_and_return_price": {"is_valid": true}}""").use { start ->
            assertTrue(start.factory.patientPromoCodeService().verify(3, "SAVE 10", 2).blockingGet().isValid.get())
            assertEquals(listOf("GET $v1/promotional_codes/verify_promotion_and_return_price?promocode=SAVE%2010&provider_type_id=2"), start.requests)
        }
    }

    @Test
    fun `costs are checked, coupons validated and applied, and a pending balance paid`() {
        // The cost check route has no patient prefix, so the patient id goes in the query instead.
        StubbedStart("""{"/api/v2/payments/costs/check": {"cost": 20.5}, "$v1/promotional_codes/verify_promotion_and_return_price": {"price": 18.0},
            "POST $v2/appointment_requests/4/confirm_multiple_and_single_appointment_requests": {"is_applied": true},
            "POST /api/v2/payments/pending_balances": {"balance": 0.0}}""").use { start ->
            val service = start.factory.patientPaymentService()
            // With true as the fifth argument and 8 as the last, type=oncall and provider_id=8 are
            // added; the null arguments are left out.
            assertEquals(20.5, service.checkCost(3, 2, null, null, true, null, 8).blockingGet().cost.get())
            // Here false as the fifth argument adds no type, while SAVE becomes promo_code and the
            // sixth argument true becomes authorize_insurance=true.
            service.checkCost(3, 2, "SAVE", null, false, true, null).blockingGet()
            assertEquals(18.0, service.getValidationForCouponCode(3, "SAVE", 2).blockingGet().price.get())
            // Applying coupons posts to the same confirm route as confirmAppointmentRequest, with
            // promocode and a fixed raldafen_not_available_option=test.
            assertTrue(service.applyValidCoupons(3, 4, "SAVE").blockingGet().isApplied.get())
            // The pending balance is posted with the patient id and amount in the body.
            assertEquals(0.0, service.processPendingBalance(MdlPaymentPendingBalance(3, 25.0)).blockingGet().balance.get())
            assertEquals(
                listOf(
                    "GET /api/v2/payments/costs/check?patient_id=3&provider_type_id=2&type=oncall&provider_id=8",
                    "GET /api/v2/payments/costs/check?patient_id=3&provider_type_id=2&promo_code=SAVE&authorize_insurance=true",
                    "GET $v1/promotional_codes/verify_promotion_and_return_price?promocode=SAVE&provider_type_id=2",
                    "POST $v2/appointment_requests/4/confirm_multiple_and_single_appointment_requests?promocode=SAVE&raldafen_not_available_option=test",
                    """POST /api/v2/payments/pending_balances {"patient_id":3,"amount":25.0}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `a refused cost check is mapped by the shape of its error`() {
        // error.format leaves a literal %s inside the body, which check.format fills in later, so
        // one template serves both refusals.
        val check = """{"GET /api/v2/payments/costs/check": ${error.format(409, """{"error": %s}""")}}"""
        // The costs arrive as text, "Total $20.50" and "$25"; a $ before a digit is no string
        // template in Kotlin, so it stays literal.
        StubbedStart(check.format("""{"cost": "Total $20.50", "cost_with_no_promocode": "$25", "insurance_verification_error_desc": "Not covered",
            "insurance_verification_error_message": "Insurance"}""")).use { start ->
            val refusal = assertThrows<MdlEligibilityCostCheckException> {
                start.factory.patientPaymentService().checkCost(3, 2, "SAVE", null, null, null, null).blockingGet()
            }
            // The amounts are read out of that text as 20.5 and 25.0, the message comes from the
            // error description, and insuranceError from the error message.
            assertEquals(listOf(20.5, 25.0, "Not covered", "Insurance"), listOf(refusal.cost, refusal.costNoPromoCode, refusal.message, refusal.insuranceError))
        }
        // When the error is a list that contains please_fill_your_insurance_details_first, the
        // refusal maps to MdlFillInsuranceFirstException instead, even with other entries present.
        StubbedStart(check.format("""["please_fill_your_insurance_details_first", "other"]""")).use { start ->
            assertThrows<MdlFillInsuranceFirstException> {
                start.factory.patientPaymentService().checkCost(3, 2, null, null, null, null, null).blockingGet()
            }
        }
    }
}
