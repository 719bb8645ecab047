/*
 * No-argument callback asking the presenter to resume a deferred ticket.
 */
package com.quararo.ticketsries.detailed

internal class ResumeDeferredTicketCallback(
  private val presenter: DetailedTicketPresenter
) : Function0<Unit> {

  override fun invoke() {
    presenter.resumeDeferredTicket()
  }
}
