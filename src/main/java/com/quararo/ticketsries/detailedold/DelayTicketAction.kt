/*
 * Callback that asks the presenter to delay the ticket to the date fixed at construction.
 */
package com.quararo.ticketsries.detailedold

import java.util.Date

internal class DelayTicketAction(
    private val presenter: DetailedTicketPresenter,
    private val delayDate: Date
) : () -> Unit {
  override fun invoke() = presenter.delayTicket(delayDate = delayDate)
}
