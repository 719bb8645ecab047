/*
 * Callback that asks the presenter to resume the ticket when invoked.
 */
package com.quararo.ticketsries.detailedold

internal class ResumeTicketAction(private val presenter: DetailedTicketPresenter) : () -> Unit {
  override fun invoke() = presenter.resumeTicket()
}
