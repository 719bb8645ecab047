/*
 * No-argument callback asking the presenter to resume a canceled ticket.
 */
package com.quararo.ticketsries.detailed

internal class ResumeCanceledTicketCallback(
  private val presenter: DetailedTicketPresenter
) : Function0<Unit> {

  override fun invoke() {
    presenter.resumeCanceledTicket()
  }
}
