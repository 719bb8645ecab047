/*
 * Supplies a new TicketStageView$$State each time the MVP library asks this presenter for its view
 * state.
 */
package com.quararo.ticketsries.ticketstageold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketStagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketStageView$$State`()
}
