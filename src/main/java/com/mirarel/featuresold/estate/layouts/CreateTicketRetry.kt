/*
 * Reruns presenter.createTicket with the outlined ticket captured at construction, so each retry
 * resends the same ticket data.
 */
package com.mirarel.featuresold.estate.layouts

import com.quararo.ticketsries.data.outlined.CreateOutlinedTicket

/**
 * Retry ticket creation by [outlinedTicket] for [presenter]
 */
internal class CreateTicketRetry(
    private val presenter: EditLayoutsPresenter,
    private val outlinedTicket: CreateOutlinedTicket,
) : (() -> Unit) {

    override fun invoke() {
        presenter.createTicket(outlinedTicket)
    }
}
