/*
 * Gson type token for reading a ticket's note list response.
 */
package com.quararo.ticketsries.data.comments

import com.quararo.ticketsries.data.ticket.TicketResponse

import io.reactivex.Single

import network.types.TypeToken

class GetTicketNotesTypeToken : TypeToken<Single<List<TicketResponse.NoteResponse>>>()
