/*
 * Callback that calls the presenter's tryForceFixVisit when invoked.
 */
package com.quararo.ticketsries.detailedold

internal class TryForceFixVisitAction(private val presenter: DetailedTicketPresenter) : () -> Unit {
  override fun invoke() = presenter.tryForceFixVisit()
}
