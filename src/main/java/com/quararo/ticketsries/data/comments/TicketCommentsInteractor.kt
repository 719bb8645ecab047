/*
 * Ticket comment use cases that pass straight through to the repository: sending completes without
 * a value, and loading yields domain notes.
 */
package com.quararo.ticketsries.data.comments

import com.core.models.data.ticket.ries.TicketNote

import io.reactivex.Completable
import io.reactivex.Single

class TicketCommentsInteractor(
	private val ticketCommentsRepository: TicketCommentsRepository
) {
	fun send(
		comment: String,
		ticketId: Long
	): Completable = ticketCommentsRepository.send(comment, ticketId)

	fun getByTicketId(id: Long): Single<List<TicketNote>> = ticketCommentsRepository.getByTicketId(id)
}
