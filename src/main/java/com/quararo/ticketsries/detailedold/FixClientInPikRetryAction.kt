/*
 * Retry callback that runs the presenter's fixClientInPik again when invoked.
 */
package com.quararo.ticketsries.detailedold

internal class FixClientInPikRetryAction(private val presenter: DetailedTicketPresenter) : () -> Unit {
  override fun invoke() = presenter.fixClientInPik()
}
