/*
 * Gives the MVP framework a new EconomyCalculatorView$$State whenever this presenter's view state
 * is requested.
 */
package com.quararo.mortgageui.economycalculator

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EconomyCalculatorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EconomyCalculatorView$$State`()
}
