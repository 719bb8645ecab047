/*
 * Supplies the MortgageView view-state object that records view commands and replays them for the
 * presenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MortgagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MortgageView$$State`()
}
