/*
 * Gives each presenter a fresh PickTicketView$$State, so every presenter owns its own queue of
 * view commands.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PickTicketPresenter$$ViewStateProvider`: ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView?> {
        return `PickTicketView$$State`()
    }
}
