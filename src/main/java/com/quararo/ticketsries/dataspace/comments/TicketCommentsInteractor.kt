/*
 * Exposes sending a comment on a ticket and fetching a page of its comments, each passed unchanged
 * to TicketCommentsRepository.
 */
package com.quararo.ticketsries.dataspace.comments

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TicketCommentsInteractor @Inject constructor(
        private val ticketCommentsRepository: TicketCommentsRepository
) {
    fun sendComment(ticketId: Long, comment: String): Completable = ticketCommentsRepository.sendComment(ticketId, comment)

    /**
     * The page size and start come from paginationParams, and the repository caches the fetched
     * page.
     */
    fun getMyTicketComments(ticketId: Long, paginationParams: PaginationParams): Single<List<Comment>> = ticketCommentsRepository.getMyTicketComments(ticketId, paginationParams)
}
