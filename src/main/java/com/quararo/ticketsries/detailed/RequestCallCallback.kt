/*
 * Callback that forwards a message, ticket id and possibly null client id to the presenter's
 * call-action dialog.
 */
package com.quararo.ticketsries.detailed

internal class RequestCallCallback(
  private val presenter: DetailedTicketPresenter,
  private val message: String,
  private val ticketId: Long,
  private val clientId: Long?
) : Function0<Unit> {

  override fun invoke() {
    presenter.showDialogCallAction(message, ticketId, clientId)
  }
}
