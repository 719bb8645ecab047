/*
 * Gives Moxy a new TicketDemandView$$State on each call, which serves as the presenter's viewState
 * that records and replays view commands.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketDemandPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketDemandView$$State`()
    }

}
