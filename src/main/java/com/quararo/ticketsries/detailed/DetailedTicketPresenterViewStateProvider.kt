/*
 * Supplies the view state for DetailedTicketPresenter; each getViewState call returns a new
 * DetailedTicketView$$State.
 */
package com.quararo.ticketsries.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DetailedTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedTicketView$$State`()
    }

}
