/*
 * Gives the presenter its view state, creating a new BaseTicketsListView$$State object on every
 * call.
 */
package com.quararo.ticketsries.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketsListPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `BaseTicketsListView$$State`()
  }
}
