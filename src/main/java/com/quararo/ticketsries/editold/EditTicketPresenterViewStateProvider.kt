/*
 * Gives Moxy a new EditTicketView state whenever EditTicketPresenter needs its view state object.
 */
package com.quararo.ticketsries.editold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditTicketView$$State`()
}
