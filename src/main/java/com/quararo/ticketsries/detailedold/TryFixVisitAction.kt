/*
 * Callback that runs the presenter's onFixVisitClick handler when invoked.
 */
package com.quararo.ticketsries.detailedold

internal class TryFixVisitAction(private val presenter: DetailedTicketPresenter) : () -> Unit {
  override fun invoke() = presenter.onFixVisitClick()
}
