/*
 * Gives Moxy the view state for `MortgageProgramPresenter`: each `getViewState` call returns a new
 * `MortgageProgramInfoView$$State` for the presenter's `viewState`.
 */
package com.mirarel.features.mortgage.program

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.mortgageui.program.`MortgageProgramInfoView$$State`

// Moxy finds this provider by its class name
open class `MortgageProgramPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MortgageProgramInfoView$$State`()
    }
}
