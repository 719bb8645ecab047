/*
 * Gives the MVP library a new DetailedTicketView$$State as the view state for the detailed ticket
 * presenter.
 */
package com.quararo.ticketsries.detailedold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DetailedTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `DetailedTicketView$$State`()
}
