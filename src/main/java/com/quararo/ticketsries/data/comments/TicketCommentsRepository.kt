/*
 * Talks to the ticket comment endpoints: posts a note on behalf of the cached user profile, and
 * loads every note of a ticket, writing them back into the cached ticket.
 */
package com.quararo.ticketsries.data.comments

import com.core.models.data.ticket.ries.TicketNote
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

import io.reactivex.Completable
import io.reactivex.Single

import network.Http
import network.dsl.jsonBody

class TicketCommentsRepository(
	private val http: Http,
	private val ticketRepository: TicketRepository,
	private val profileRepository: ProfileRepository<CommonProfile>
) {
	fun send(comment: String, ticketId: Long): Completable {
		return http
			.post<Single<Int>>(
				"v1/tickets/$ticketId/create-notes",
				null,
				SendCommentTypeToken().type
			) {
				// Author name and staff id come from the cached profile; a null name is sent as an
				// empty string.
				val profile = profileRepository.getFromCache()
				jsonBody(
					body = CommentRequest(
						note = comment.orEmpty(),
						source = profile.name.orEmpty(),
						staffId = profile.id
					)
				)
			}
			.ignoreElement()
	}

	fun getByTicketId(ticketId: Long): Single<List<TicketNote>> {
		return http.get<Single<List<TicketResponse.NoteResponse>>>(
			"v1/tickets/$ticketId/all-comments",
			null,
			GetTicketNotesTypeToken().type
		) {}
			.map { it.map { response -> response.toDomain() } }
			.flatMap { notes ->
				ticketRepository
					.getByIdFromCache(ticketId)
					.map {
						// Replaces the cached ticket's notes with the fresh list before returning
						// it; if the cache lookup errors, the whole load fails.
						ticketRepository.put(listOf(it.copy(notes = notes)))
						notes
					}
			}
	}
}
