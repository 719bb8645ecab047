/*
 * Gives Moxy a new MortgageTicketView$$State each time a view state for the presenter is
 * requested.
 */
package com.quararo.ticketsries.mortgageticketold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MortgageTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MortgageTicketView$$State`()
}
