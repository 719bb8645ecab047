/*
 * Callback that asks the presenter to extend the tickets transfer using the date captured at
 * creation.
 */
package com.quararo.ticketsries.detailed

import java.util.Date

internal class ExtendTicketsTransferCallback(
  private val presenter: DetailedTicketPresenter,
  private val date: Date
) : Function0<Unit> {

  override fun invoke() {
    presenter.extendTicketsTransfer(date)
  }
}
