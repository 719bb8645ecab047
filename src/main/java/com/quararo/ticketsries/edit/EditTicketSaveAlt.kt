/*
 * Save callback that sends its captured ticket to the presenter's editTicket each time it is
 * invoked.
 */
package com.quararo.ticketsries.edit

import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket

internal class EditTicketSaveAlt(private val presenter: EditTicketPresenter, private val ticket: EditTicket) : () -> Unit {
    override fun invoke() {
        presenter.editTicket(ticket)
    }
}
