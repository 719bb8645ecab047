/*
 * Retry callback that, when invoked, asks the presenter to create the ticket captured at
 * construction.
 */
package com.quararo.ticketsries.edit

import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket

internal class CreateTicketRetry(private val presenter: EditTicketPresenter, private val ticket: EditTicket) : () -> Unit {
    override fun invoke() {
        presenter.createTicket(ticket)
    }
}
