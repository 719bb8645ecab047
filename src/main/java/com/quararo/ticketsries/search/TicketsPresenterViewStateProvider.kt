/*
 * Gives the MVP library a new TicketsView$$State each time a view state for TicketsPresenter is
 * requested.
 */
package com.quararo.ticketsries.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketsView$$State`()
    }
}
