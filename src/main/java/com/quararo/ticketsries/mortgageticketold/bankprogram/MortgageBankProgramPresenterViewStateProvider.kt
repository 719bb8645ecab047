/*
 * Gives Moxy the view state for MortgageBankProgramPresenter by reusing the state class of the
 * base bank-program view.
 */
package com.quararo.ticketsries.mortgageticketold.bankprogram

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.mortgageui.ticket.bankprogramold.`BaseBankProgramView$$State`

@Suppress("unused")
open class `MortgageBankProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object, so nothing is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseBankProgramView$$State`()
    }
}
