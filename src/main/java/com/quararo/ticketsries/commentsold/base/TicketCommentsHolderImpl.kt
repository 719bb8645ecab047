/*
 * Loads a ticket's comments from the comments interactor, sorts them newest first by date and
 * converts them to UI models using specialist data and resources; the first load and refresh share
 * one path.
 */
package com.quararo.ticketsries.commentsold.base

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.comment.CommentUi
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.data.comments.toCommentUiWithSpecialists

import io.reactivex.Single

class TicketCommentsHolderImpl(
    private val specialistInteractor: SpecialistInteractor,
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val resourceManager: ResourceManager
) : TicketCommentsHolder {
    override fun get(ticketId: Long): Single<List<CommentUi>> = loadComment(ticketId)

    /**
     * Refresh runs the same request as get, so both calls always go to the comments interactor.
     */
    override fun refresh(ticketId: Long): Single<List<CommentUi>> = loadComment(ticketId)

    /**
     * Sorting happens before the conversion, so the UI list keeps the newest-first order.
     */
    private fun loadComment(ticketId: Long): Single<List<CommentUi>> =
        ticketCommentsInteractor.getByTicketId(ticketId)
            .map { list -> list.sortedByDescending { it.date } }
            .flatMap { it.toCommentUiWithSpecialists(specialistInteractor, resourceManager) }
}
