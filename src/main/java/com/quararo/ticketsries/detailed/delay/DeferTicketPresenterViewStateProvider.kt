/*
 * Gives Moxy a new DeferTicketView$$State each time DeferTicketPresenter's view state is
 * requested.
 */
package com.quararo.ticketsries.detailed.delay

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DeferTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DeferTicketView$$State`()
}
