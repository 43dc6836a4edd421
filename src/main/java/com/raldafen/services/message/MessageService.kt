/*
 * Contract for the messaging operations the app uses: marking a conversation read, replying,
 * paging system messages, listing conversations and fetching conversation history. Each operation
 * is exposed as an RxJava Completable or Single.
 */
package com.raldafen.services.message

import com.raldafen.models.api.MdlMessagesResponse
import com.raldafen.models.api.MdlTextMessagesResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlPatientMessageConversation
import io.reactivex.Completable
import io.reactivex.Single

interface MessageService {

    fun markConversationAsRead(userId: Int, conversationId: Int): Completable

    fun replyToConversation(userId: Int, conversationId: Int, reply: String): Completable

    fun getSystemMessages(pPatientId: Int, pPageNumber: Int, pMessagesPerPage: Int): Single<MdlTextMessagesResponse>

    /**
     * pPhotoSizeQueryParam is not sent to the server. The implementation passes it to a
     * PhotoUrlHelper transformer that is applied to each returned conversation.
     */
    fun getMessageConversations(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Single<List<MdlPatientMessageConversation>>

    fun getConversationMessages(patientId: Int, conversationId: Int, offset: Int, messagePerCall: Int): Single<MdlMessagesResponse>

    companion object {

        /**
         * The message subject used for user messages.
         */
        const val THE_MESSAGE_SUBJECT = "User Message"
    }
}
