/*
 * Provides the presenter's view state: each call returns a new CreateMortgageTicketView$$State
 * that Moxy uses to replay commands to the view.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateMortgageTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `CreateMortgageTicketView$$State`()
}
