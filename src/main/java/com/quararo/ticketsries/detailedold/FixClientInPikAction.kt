/*
 * Callback that starts the presenter's fixClientInPik operation when invoked.
 */
package com.quararo.ticketsries.detailedold

internal class FixClientInPikAction(private val presenter: DetailedTicketPresenter) : () -> Unit {
  override fun invoke() = presenter.fixClientInPik()
}
