/*
 * Supplies a new MortgageBankProgramView$$State each time a view state is requested for the bank
 * program presenter.
 */
package com.quararo.ticketsries.mortgageticket.bankprogram

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MortgageBankProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MortgageBankProgramView$$State`()
}
