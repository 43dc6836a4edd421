/*
 * Tests for the customer support, message, notification, Sophie, async care and session tracking
 * services built by StubbedStart's factory. Each test seeds answers by request key, blocks on the
 * service's Rx result, and checks the mapped models and the requests recorded as "METHOD
 * path?query body". Answers missing their list are expected to give empty lists, and an unseeded
 * GET is expected to fail as not found.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingRequest
import com.raldafen.models.api.sessiontracking.MdlPatientSessionTrackingStartRequest
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlCustomerSupportMessage
import com.raldafen.services.exception.http.MdlHttpNotFoundException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Support, messages, notifications, Sophie, async care and session tracking, each reached through MdlServiceFactory. */
class SupportTest {
    private val conversations = """{"/api/v1/patients/5/messages/conversations":
        [{"id": 8, "subject": "Rash", "provider_availability": {"id": 42}}, {"provider_availability": {"photo_url": "p.png"}}, {}]}"""
    private val support = "/api/v1/support"
    /**
     * The trailing slash means queries are appended straight after it.
     */
    private val notifications = "/api/v2/patients/5/internal_notifications/"

    @Test
    fun `the FAQ list is read`() {
        // The empty entry gives an absent answer.
        StubbedStart("""{"$support/faqs": {"faqs": [{"question": "Cost?", "answer": "Free"}, {}]}}""").use { start ->
            assertEquals(listOf(Optional.of("Free"), Optional.absent()), start.factory.customerSupportService().getFaqList().blockingGet().map { it.answer })
        }
    }

    @Test
    fun `the supported countries are read`() {
        StubbedStart("""{"$support/countries": {"countries": [{"code": "US"}]}}""").use { start ->
            assertEquals(Optional.of("US"), start.factory.customerSupportService().getSupportedCountries().blockingGet().single().code)
        }
    }

    @Test
    fun `the state time zones are read, and an answer without its list gives an empty list`() {
        StubbedStart("""{"$support/state_timezones": {"state_timezones": [{"state": "CA", "timezone": "Pacific Time (US & Canada)"}]},
            "$support/faqs": {}}""").use { start ->
            val zone = start.factory.customerSupportService().getStateTimezones().blockingGet().single()
            // The zone's display name is expected to become a java.time zone, here
            // America/Los_Angeles.
            assertEquals(Pair(FwfState.CA, "America/Los_Angeles"), Pair(zone.state.get(), zone.timezone.get().id))
            // The faqs answer has no list, so the result is empty rather than an error.
            assertEquals(0, start.factory.customerSupportService().getFaqList().blockingGet().size)
        }
    }

    @Test
    fun `a support message is sent wrapped as the support message and its info comes back`() {
        StubbedStart().use { start ->
            assertEquals(Optional.of("Help"), start.factory.customerSupportService().sendCustomerSupportMessage(MdlCustomerSupportMessage("Help")).blockingGet().message)
            assertEquals(listOf("""POST /api/v1/support_messages {"support_message":{"message":"Help"}}"""), start.requests)
        }
    }

    @Test
    fun `a support message answered without its info completes empty`() {
        StubbedStart("""{"POST /api/v1/support_messages": {}}""").use { start ->
            assertNull(start.factory.customerSupportService().sendCustomerSupportMessage(MdlCustomerSupportMessage("Help")).blockingGet())
        }
    }

    @Test
    fun `conversations come back with their providers' photo URLs in the size asked`() {
        StubbedStart(conversations).use { start ->
            val listed = start.factory.messageService().getMessageConversations(5, MdlPhotoSizeQueryParam.SMALL).blockingGet()
            assertEquals(
                listOf("${start.backend.url}api/v1/users/42/photo?size=small", "p.png", null),
                listed.map { it.providerAvailability.orNull()?.photoUrl?.orNull() }
            )
            assertEquals(Pair(8, "Rash"), Pair(listed[0].id.get(), listed[0].subject.get()))
        }
    }

    @Test
    fun `the original photo size adds no size to the photo URL`() {
        StubbedStart(conversations).use { start ->
            val listed = start.factory.messageService().getMessageConversations(5, MdlPhotoSizeQueryParam.ORIGINAL).blockingGet()
            // ORIGINAL leaves the built URL without a size parameter.
            assertEquals("${start.backend.url}api/v1/users/42/photo", listed[0].providerAvailability.get().photoUrl.get())
        }
    }

    @Test
    fun `a conversation's messages are read by offset and limit`() {
        StubbedStart("""{"/api/v2/patients/5/conversations/8/messages": {"messages": [{"body": "Hi"}]}}""").use { start ->
            val messages = start.factory.messageService().getConversationMessages(5, 8, 10, 20).blockingGet().messages
            assertEquals(Optional.of("Hi"), messages.get().single().body)
            // 10 and 20 go out as offset and limit, in that order.
            assertEquals(listOf("GET /api/v2/patients/5/conversations/8/messages?offset=10&limit=20"), start.requests)
        }
    }

    @Test
    fun `system messages are read by page`() {
        StubbedStart("""{"/api/v1/patients/5/messages/system": {"messages": [{"subject": "Welcome"}]}}""").use { start ->
            assertEquals(Optional.of("Welcome"), start.factory.messageService().getSystemMessages(5, 2, 10).blockingGet().messages.get().single().subject)
            // Here the paging parameters are page and per, not per_page.
            assertEquals(listOf("GET /api/v1/patients/5/messages/system?page=2&per=10"), start.requests)
        }
    }

    @Test
    fun `a conversation is replied to and marked read`() {
        StubbedStart().use { start ->
            start.factory.messageService().replyToConversation(5, 8, "Thanks").blockingAwait()
            start.factory.messageService().markConversationAsRead(5, 8).blockingAwait()
            // The reply is a JSON body, while marking as read sends a PUT with no body.
            assertEquals(
                listOf(
                    """POST /api/v2/patients/5/conversations/8/reply {"reply":"Thanks"}""",
                    "PUT /api/v2/patients/5/conversations/8/mark_as_read"
                ), start.requests
            )
        }
    }

    @Test
    fun `notifications are read by page and one is marked read`() {
        // The service is given the photo URL helper but sets no photo URL: notifications come back as answered.
        StubbedStart("""{"$notifications": {"notifications": [{"id": 3}, {}]}}""").use { start ->
            assertEquals(listOf(Optional.of(3), Optional.absent()), start.factory.notificationService().getNotifications(5, 1, 20).blockingGet().map { it.id })
            start.factory.notificationService().markNotificationAsRead(5, 3).blockingAwait()
            assertEquals(
                listOf("GET $notifications?page=1&per_page=20", "POST /api/v2/patients/5/internal_notifications/3/mark_as_read"),
                start.requests
            )
        }
    }

    @Test
    fun `a notifications answer without its list gives an empty list`() {
        StubbedStart("""{"$notifications": {}}""").use { start ->
            assertEquals(0, start.factory.notificationService().getNotifications(5, 1, 20).blockingGet().size)
        }
    }

    @Test
    fun `Sophie's triage workflows are listed`() {
        StubbedStart("""{"/api/v1/workflow_engine/workflows": {"workflows": [{"id": 3}]}}""").use { start ->
            assertEquals(Optional.of(3), start.factory.sophieService().getWorkflows().blockingGet().single().id)
            // The category is fixed by the service, not by the caller.
            assertEquals(listOf("GET /api/v1/workflow_engine/workflows?category=non_visit_encounter_triage"), start.requests)
        }
    }

    @Test
    fun `a Sophie session is created in the query, without a missing phone, and updated with the answers`() {
        StubbedStart("""{"POST /api/v1/workflow_engine/workflows/3/sessions": {"session": {"token": "tok"}},
            "PUT /api/v1/workflow_engine/prompts/4/sessions/tok": {"session": {"prompt_id": 5}}}""").use { start ->
            assertEquals(Optional.of("tok"), start.factory.sophieService().createSophieSession(3, 5, null, "555-0100", 7, 6).blockingGet().token)
            // Prompt 4 and token tok go into the path. Each map entry becomes a plain query
            // parameter after patient_id.
            assertEquals(Optional.of(5), start.factory.sophieService().updateSophieSession(4, "tok", 5, mapOf("answer" to "yes")).blockingGet().promptId)
            // The percent-encoded opening of the session[non_visit_encounter_ prefix shared by the
            // nested parameters.
            val s = "session%5Bnon_visit_encounter_"
            assertEquals(
                listOf(
                    "POST /api/v1/workflow_engine/workflows/3/sessions?patient_id=5&${s}medmo_phone%5D=555-0100" +
                        "&${s}cust_appointment_id%5D=7&${s}patient_id%5D=6&${s}noc_source%5D=android",
                    "PUT /api/v1/workflow_engine/prompts/4/sessions/tok?patient_id=5&answer=yes"
                ), start.requests
            )
        }
    }

    @Test
    fun `the async urgent care sign-on token is requested for the patient, and a refusal is mapped by its status`() {
        val path = "/api/v1/sso_tokens/async_urgent_care_sso_token"
        StubbedStart("""{"$path": {"token": "t-1"}}""").use { start ->
            assertEquals(Optional.of("t-1"), start.factory.patientAsyncService().getAsyncUrgentCareSsoToken(5).blockingGet().token)
            // The patient goes out as patient_id.
            assertEquals(listOf("GET $path?patient_id=5"), start.requests)
        }
        StubbedStart().use { start ->
            assertThrows<MdlHttpNotFoundException> { start.factory.patientAsyncService().getAsyncUrgentCareSsoToken(5).blockingGet() }
        }
    }

    @Test
    fun `session tracking is started and updated`() {
        StubbedStart("""{"POST /api/v2/patients/5/schedule_sessions": {"id": 9}}""").use { start ->
            val service = start.factory.patientSessionTrackingService()
            assertEquals(Optional.of(9), service.startSession(5, MdlPatientSessionTrackingStartRequest("video")).blockingGet().id)
            assertEquals(Optional.of("payment"), service.updateSession(5, 9, MdlPatientSessionTrackingRequest("payment")).blockingGet().stepKey)
            // Starting posts appointment_type. Updating puts step_key on the session id 9 returned
            // by the start.
            assertEquals(
                listOf("""POST /api/v2/patients/5/schedule_sessions {"appointment_type":"video"}""",
                    """PUT /api/v2/patients/5/schedule_sessions/9 {"step_key":"payment"}"""),
                start.requests
            )
        }
    }
}
