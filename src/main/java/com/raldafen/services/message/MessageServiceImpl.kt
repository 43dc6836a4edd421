/*
 * Implements MessageService by delegating each call to MessageApi. Most methods pass their
 * arguments straight through. A reply string is first wrapped in an MdlConversationReply body, and
 * the conversation list is post-processed by a PhotoUrlHelper transformer chosen by the requested
 * photo size.
 */
package com.raldafen.services.message

import com.raldafen.models.api.MdlConversationReply
import com.raldafen.models.api.MdlMessagesResponse
import com.raldafen.models.api.MdlTextMessagesResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlPatientMessageConversation
import com.raldafen.services.util.PhotoUrlHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class MessageServiceImpl constructor(private val api: MessageApi,
                                     private val mPhotoUrlHelper: PhotoUrlHelper) : MessageService {

    override fun markConversationAsRead(userId: Int, conversationId: Int): Completable {
        return api.markMessageAsReadByUserId(userId, conversationId)
    }

    override fun replyToConversation(userId: Int, conversationId: Int, reply: String): Completable {
        val conversationReply = MdlConversationReply(reply)
        return api.replyToConversation(userId, conversationId, conversationReply)
    }

    override fun getSystemMessages(pPatientId: Int, pPageNumber: Int, pMessagesPerPage: Int): Single<MdlTextMessagesResponse> {
        return api.getSystemMessages(pPatientId, pPageNumber, pMessagesPerPage)
    }

    override fun getConversationMessages(patientId: Int, conversationId: Int, offset: Int, messagePerCall: Int): Single<MdlMessagesResponse> {
        // messagePerCall is always sent as the limit query parameter, so the interface's default
        // of 25 never applies on this path.
        return api.getConversation(patientId, conversationId, offset, messagePerCall)
    }

    override fun getMessageConversations(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Single<List<MdlPatientMessageConversation>> {
        // The fetched list is streamed one conversation at a time through the helper's transformer
        // and collected back into a list. An API error propagates as the error of the returned
        // Single.
        return api.getMessageConversations(pPatientId)
                .flatMap { patientMessageConversations ->

                    Observable.fromIterable(patientMessageConversations)
                            .compose(mPhotoUrlHelper.patientMessageConversationPhotoUrlTransformer(pPhotoSizeQueryParam))
                            .toList()

                }
    }


}
