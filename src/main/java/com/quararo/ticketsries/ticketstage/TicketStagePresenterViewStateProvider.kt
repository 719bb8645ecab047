/*
 * Gives Moxy a new TicketStageView$$State on each call, to hold and replay this screen's commands.
 */
package com.quararo.ticketsries.ticketstage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `TicketStagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TicketStageView$$State`()
}
