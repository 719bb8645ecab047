/*
 * Supplies comments for a photographing ticket by two routes: the first load reads the notes
 * carried on the ticket itself, while refresh asks the interactor for the comments alone. Both
 * routes sort newest first by date and convert to UI models with specialist data and resources.
 */
package com.quararo.ticketsries.commentsold.photographing

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.comment.CommentUi
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor
import com.quararo.ticketsries.commentsold.base.TicketCommentsHolder
import com.quararo.ticketsries.data.comments.toCommentUiWithSpecialists

import io.reactivex.Single

class PhotographingTicketCommentsHolder(
    private val photographingTicketInteractor: PhotographingTicketInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val resourceManager: ResourceManager
) : TicketCommentsHolder {
    override fun get(ticketId: Long): Single<List<CommentUi>> =
        with(photographingTicketInteractor) {
            // Uses the notes already on the fetched ticket, so no separate comments request is
            // made here.
            getById(ticketId).flatMap { ticket ->
                ticket.notes.sortedByDescending { it.date }.toCommentUiWithSpecialists(
                    specialistInteractor = specialistInteractor,
                    resourceManager = resourceManager,
                )
            }
        }

    override fun refresh(ticketId: Long): Single<List<CommentUi>> =
        with(photographingTicketInteractor) {
            // Fetches the comments by ticket id instead of reloading the whole ticket.
            getCommentsById(ticketId)
                .map { list -> list.sortedByDescending { it.date } }
                .flatMap { it.toCommentUiWithSpecialists(specialistInteractor, resourceManager) }
        }
}
