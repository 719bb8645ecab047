/*
 * Zero-argument callback that, when invoked, calls createTicket on the held presenter.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

internal class SimpleErrorCreateTicketAction(
  private val receiver: CreateLawyerTicketPresenter
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.createTicket()
}
