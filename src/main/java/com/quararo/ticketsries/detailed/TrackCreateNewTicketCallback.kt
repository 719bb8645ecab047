/*
 * Shared no-argument callback object; invoking it has no effect.
 */
package com.quararo.ticketsries.detailed

internal object TrackCreateNewTicketCallback : Function0<Unit> {

  override fun invoke() {}
}
