/*
 * No-argument callback that asks the given presenter to open the create-reward web view.
 */
package com.quararo.ticketsries.detailed

internal class CheckBeforeCreateRewardCallback(
  private val presenter: DetailedTicketPresenter
) : Function0<Unit> {

  override fun invoke() {
    presenter.goToCreateRewardWebView()
  }
}
