/*
 * Save callback that, when invoked, passes the ticket it was built with to the presenter's
 * editTicket.
 */
package com.quararo.ticketsries.edit

import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket

internal class EditTicketSave(private val presenter: EditTicketPresenter, private val ticket: EditTicket) : () -> Unit {
    override fun invoke() {
        presenter.editTicket(ticket)
    }
}
