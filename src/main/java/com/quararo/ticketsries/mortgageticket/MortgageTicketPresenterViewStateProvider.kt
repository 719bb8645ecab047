/*
 * Supplies the presenter's view state, creating a new MortgageTicketView$$State on each call.
 */
package com.quararo.ticketsries.mortgageticket

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MortgageTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MortgageTicketView$$State`()
}
