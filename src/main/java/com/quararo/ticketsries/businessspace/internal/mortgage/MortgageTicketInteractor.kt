/*
 * Coordinates mortgage tickets: lookups, ticket creation with its opening comments, and comment
 * threads. Ticket operations and task comments go to MortgageTicketRepository. Comment reads,
 * writes and observation go to CommentsRepository under TopicType.MORTGAGE_TICKET. Posting
 * comments at creation therefore uses a different repository than the later comment thread.
 */
package com.quararo.ticketsries.businessspace.internal.mortgage

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.TopicType
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.mortgage.MortgageTicketRepository
import io.reactivex.Completable
import io.reactivex.Observable

class MortgageTicketInteractor(
    private val mortgageTicketRepository: MortgageTicketRepository,
    private val commentsRepository: CommentsRepository,
) {

    fun getTicketByTaskId(taskId: Long) = mortgageTicketRepository.getTicketByTaskId(taskId)

    fun getTicketByMortgageTicketId(ticketId: Long) =
        mortgageTicketRepository.getTicketByMortgageTicketId(ticketId)

    /**
     * The creation call emits the new task id as it, and that id is the target for both comments.
     * If creation fails, no comment is posted.
     */
    fun createTicket(
        ticketId: Long,
        taskType: InternalTaskType,
        brokerId: Long?,
        baseComment: String,
        additionalComment: String,
    ) = mortgageTicketRepository.createTicket(ticketId, taskType, brokerId)
        .flatMapCompletable {
            // baseComment is posted even when it is empty, unlike additionalComment.
            val baseCommentCompletable = createTaskComment(it, baseComment)
            // The additional comment is only posted when it is not empty
            val additionalCommentCompletable =
                if (additionalComment.isNotEmpty()) createTaskComment(
                    it,
                    additionalComment
                ) else Completable.complete()
            // andThen subscribes to the additional comment only after the base one completes, so
            // the comments post in order. An error in the base comment skips the additional one.
            // For example, baseComment "a" with an empty additionalComment posts one comment and
            // then completes.
            baseCommentCompletable.andThen(additionalCommentCompletable)
        }

    /**
     * Reads always pass the literal true and the MORTGAGE_TICKET topic type, so ticketId acts as
     * the topic id.
     */
    fun getComments(ticketId: Long, params: PaginationParams) =
        commentsRepository.getComments(ticketId, true, TopicType.MORTGAGE_TICKET, params)

    fun addComment(ticketId: Long, comment: CharSequence) =
        commentsRepository.addComment(ticketId, TopicType.MORTGAGE_TICKET, comment)

    fun observeComments(ticketId: Long): Observable<List<Comment>> =
        commentsRepository.observeComments(ticketId, TopicType.MORTGAGE_TICKET)

    private fun createTaskComment(taskId: Long, comment: String) =
        mortgageTicketRepository.createTaskComment(taskId, comment)
}
