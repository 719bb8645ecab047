/*
 * No-argument callback asking the presenter to return the tickets transfer.
 */
package com.quararo.ticketsries.detailed

internal class ReturnTicketsTransferCallback(
  private val presenter: DetailedTicketPresenter
) : Function0<Unit> {

  override fun invoke() {
    presenter.returnTicketsTransfer()
  }
}
