/*
 * Supplies Moxy with a new command-recording view state for this presenter, which it uses in place
 * of the real view.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `InternalPhotographingTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `InternalPhotographingTicketView$$State`()
    }
}
