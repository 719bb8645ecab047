/*
 * Supplies Moxy with the view state for ActualCostPresenter; each call to getViewState creates a
 * new ActualCostView$$State.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ActualCostPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActualCostView$$State`()
    }
}
