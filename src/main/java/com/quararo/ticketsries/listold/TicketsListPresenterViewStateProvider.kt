/*
 * Gives the MVP library a new `BaseTicketsListView$$State` whenever a view state is requested for
 * this presenter.
 */
package com.quararo.ticketsries.listold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TicketsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseTicketsListView$$State`()
}
