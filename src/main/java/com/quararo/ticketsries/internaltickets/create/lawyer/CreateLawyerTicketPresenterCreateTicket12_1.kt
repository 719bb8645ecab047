package com.quararo.ticketsries.internaltickets.create.lawyer

internal class CreateLawyerTicketPresenterCreateTicket12_1(
  private val receiver: CreateLawyerTicketPresenter
) : Function0<Unit> {
  /**
   * A no-argument callback that calls createTicket on the held presenter.
   */
  override fun invoke(): Unit = receiver.createTicket()
}
