/*
 * Callback that passes a received Throwable to the wrapped view's showError.
 */
package com.quararo.ticketsries.detailed

internal class ShowTicketInfoErrorCallback(
  private val view: DetailedTicketView
) : Function1<Throwable, Unit> {

  override fun invoke(error: Throwable) {
    view.showError(error)
  }
}
