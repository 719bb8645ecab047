/*
 * Gives Moxy a new TicketsView$$State whenever a view state for this presenter is requested.
 */
package com.quararo.ticketsries.searchold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketsView$$State`()
}
