package com.veltario.tickets

import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.create.CreateRiesTicketResponse
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.google.gson.Gson
import com.veltario.coreandroid.errorResponseMessage
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.jsonBody

class CreateRiesTicketRepository(
    private val http: Http,
    private val gson: Gson,
) {

    companion object {
        private const val ERROR_OBJECT_NOT_FOUND = "Object not found"
    }

    /**
     * Emits only the id of the created ticket.
     */
    fun create(createTicket: CreateRiesTicket): Single<Long> = http.post<Single<CreateRiesTicketResponse>>("v1/tickets/create") {
        jsonBody(createTicket.toRequest())
    }.map {
        it.ticketId
    }.onErrorResumeNext {
        // Only HTTP errors are inspected. Any other error passes through unchanged.
        if(it is HttpError) {
            // Reads the error body as an VeltarioResponse wrapper. A body that does not parse, a null
            // result or a missing message keeps the original HttpError.
            val message = it.errorResponseMessage(gson)
            // The match must be exact, so any other text or casing surfaces as the raw HttpError.
            Single.error(if(message == ERROR_OBJECT_NOT_FOUND) ObjectNotFoundException else it)
        } else {
            Single.error(it)
        }
    }

}
