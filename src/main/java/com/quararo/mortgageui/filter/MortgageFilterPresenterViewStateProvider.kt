/*
 * Supplies Moxy with the view state for MortgageFilterPresenter, returning a new
 * MortgageFilterView$$State on each call.
 */
package com.quararo.mortgageui.filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MortgageFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MortgageFilterView$$State`()
}
