/*
 * Gives Moxy this presenter's view state: each call returns a new MortgageBankListView$$State,
 * which queues view commands for the views attached to the presenter.
 */
package com.mirarel.features.mortgage.banklist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.mortgageui.banklist.`MortgageBankListView$$State`

open class `MortgageBankListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MortgageBankListView$$State`()
    }
}
