/*
 * Gives Moxy a new PickTicketView$$State on every call, as the view state behind the presenter's
 * viewState commands.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PickTicketPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PickTicketView$$State`()
    }
}
