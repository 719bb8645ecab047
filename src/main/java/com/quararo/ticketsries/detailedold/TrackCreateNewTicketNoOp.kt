/*
 * Callback whose invocation does nothing and just returns Unit.
 */
package com.quararo.ticketsries.detailedold

internal object TrackCreateNewTicketNoOp : () -> Unit {
  override fun invoke() = Unit
}
