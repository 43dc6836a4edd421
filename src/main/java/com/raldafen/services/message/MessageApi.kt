/*
 * Retrofit declarations for patient messaging: paged lists of received, sent and system messages,
 * the conversation list, offset-based conversation history, marking a conversation read and
 * posting a reply. URLs are built from the companion constants, with each placeholder filled from
 * the matching @Path argument, and each @Query argument is appended to the URL. Message lists and
 * the conversation list use the v1 path keyed by patient_id, while conversation history, mark-read
 * and reply use the v2 path keyed by user_id.
 */
package com.raldafen.services.message

import com.raldafen.models.api.MdlConversationReply
import com.raldafen.models.api.MdlMessagesResponse
import com.raldafen.models.api.MdlTextMessagesResponse
import com.raldafen.models.model.MdlPatientMessageConversation
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    /**
     * page and per become query parameters. For example, patient 7, page 2 and per 20 request
     * api/v1/patients/7/messages/received?page=2&per=20.
     */
    @GET(PATIENT_MESSAGE_ENDPOINT + "/received")
    fun getReceivedMessages(@Path("patient_id") pPatientId: Int, @Query("page") pPageNumber: Int, @Query("per") pMessagesPerPage: Int): Single<MdlTextMessagesResponse>

    @GET(PATIENT_MESSAGE_ENDPOINT + "/sent")
    fun getSentMessages(@Path("patient_id") pPatientId: Int, @Query("page") pPageNumber: Int, @Query("per") pMessagesPerPage: Int): Single<MdlTextMessagesResponse>

    @GET(PATIENT_MESSAGE_ENDPOINT + "/system")
    fun getSystemMessages(@Path("patient_id") pPatientId: Int, @Query("page") pPageNumber: Int, @Query("per") pMessagesPerPage: Int): Single<MdlTextMessagesResponse>

    /**
     * Pages by offset and limit, not by page number. When a Kotlin caller omits pLimit, 25 is
     * sent, so offset 25 for user 7 and conversation 3 requests
     * .../7/conversations/3/messages?offset=25&limit=25.
     */
    @GET(PATIENT_CONVERSATIONS_ENDPOINT + "/{conversation_id}/messages")
    fun getConversation(@Path("user_id") pPatientId: Int, @Path("conversation_id") conversationId: Int, @Query("offset") pOffset: Int, @Query("limit") pLimit: Int = 25): Single<MdlMessagesResponse>

    @GET(PATIENT_MESSAGE_ENDPOINT + "/conversations")
    fun getMessageConversations(@Path("patient_id") pPatientId: Int): Single<List<MdlPatientMessageConversation>>

    @PUT(MARK_MESSAGE_READ_ENDPOINT)
    fun markMessageAsReadByUserId(@Path("user_id") userId: Int, @Path("conversation_id") conversationId: Int): Completable

    @POST(CONVERSATION_REPLY_ENDPOINT)
    fun replyToConversation(@Path("user_id") userId: Int, @Path("conversation_id") conversationId: Int, @Body reply: MdlConversationReply): Completable

    companion object {
        const val PATIENT_MESSAGE_ENDPOINT = "api/v1/patients/{patient_id}/messages"
        const val PATIENT_CONVERSATIONS_ENDPOINT = "api/v2/patients/{user_id}/conversations"
        const val MARK_MESSAGE_READ_ENDPOINT = PATIENT_CONVERSATIONS_ENDPOINT + "/{conversation_id}/mark_as_read"
        const val CONVERSATION_REPLY_ENDPOINT = PATIENT_CONVERSATIONS_ENDPOINT + "/{conversation_id}/reply"
    }
}
