/*
 * Gives juristic-ticket screens one entry point over two repositories. Ticket data, document
 * links, internal tasks, contract signing and notifications go to JuristicTicketRepository, and
 * comments go to CommentsRepository. Nothing is combined or sequenced here; each method returns
 * the repository's result unchanged.
 */
package com.quararo.ticketsries.businessspace.internal.juristic

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.TopicType
import com.veltario.models.data.internaltickets.juristic.InternalJuristicTask
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocument
import com.veltario.models.mnemonic.document.DocumentExtension
import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.juristic.JuristicTicketRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class JuristicTicketInteractor(
    private val juristicTicketRepository: JuristicTicketRepository,
    private val commentsRepository: CommentsRepository,
) {

    fun getJuristicTicket(id: Long) = juristicTicketRepository.getJuristicTicket(id)

    /**
     * Every comment call here fixes the topic type to TopicType.TASK, so the id is treated as a
     * task topic. Fetches also always pass the literal true as the second argument.
     */
    fun getComments(id: Long, params: PaginationParams) =
        commentsRepository.getComments(id, true, TopicType.TASK, params)

    fun addComment(id: Long, comment: CharSequence) =
        commentsRepository.addComment(id, TopicType.TASK, comment)

    fun observeComments(topicId: Long): Observable<List<Comment>> =
        commentsRepository.observeComments(topicId, TopicType.TASK)

    /**
     * The document is identified by its uuid together with its extension. The link arrives as a
     * single String value.
     */
    fun getDocumentLink(uuid: String, ext: DocumentExtension): Single<String> =
        juristicTicketRepository.getDocumentLink(uuid, ext)

    fun getInternalTasks(juristicTicketId: Long): Single<List<InternalJuristicTask>> =
        juristicTicketRepository.getInternalTasks(juristicTicketId)

    fun signContract(document: LoadedJuristicDocument): Completable =
        juristicTicketRepository.signContract(document)

    /**
     * signContract and sendSigning are independent calls, so any ordering between signing a
     * contract and sending it is left to the caller.
     */
    fun sendSigning(signingSideUuid: String, contractUuid: String): Completable =
        juristicTicketRepository.sendSigning(signingSideUuid, contractUuid)

    fun notifyAuditor(taskId: Long): Completable =
        juristicTicketRepository.notifyAuditor(taskId)

    fun notifySEB(sebTaskId: Long): Completable =
        juristicTicketRepository.notifySEB(sebTaskId)
}
