/*
 * Gives Moxy the view state for `MortgageBankWithProgramsPresenter`: each `getViewState` call
 * returns a new `MortgageBankProgramsView$$State`, which backs the presenter's `viewState`.
 */
package com.mirarel.features.mortgage.bankwithprograms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.mortgageui.bankwithprograms.`MortgageBankProgramsView$$State`

// Moxy finds this provider by its class name
open class `MortgageBankWithProgramsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MortgageBankProgramsView$$State`()
    }
}
