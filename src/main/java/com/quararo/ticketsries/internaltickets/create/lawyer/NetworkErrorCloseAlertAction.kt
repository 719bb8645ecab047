/*
 * Zero-argument callback that, when invoked, calls closeAlert on the held presenter.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

internal class NetworkErrorCloseAlertAction(
  private val receiver: CreateLawyerTicketPresenter
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.closeAlert()
}
