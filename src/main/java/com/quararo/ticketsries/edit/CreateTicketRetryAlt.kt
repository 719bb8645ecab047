/*
 * Retry callback that resubmits the captured ticket to the presenter's createTicket each time it
 * is invoked.
 */
package com.quararo.ticketsries.edit

import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket

internal class CreateTicketRetryAlt(private val presenter: EditTicketPresenter, private val ticket: EditTicket) : () -> Unit {
    override fun invoke() {
        presenter.createTicket(ticket)
    }
}
