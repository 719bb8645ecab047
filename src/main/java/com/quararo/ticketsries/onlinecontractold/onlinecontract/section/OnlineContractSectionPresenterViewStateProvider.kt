/*
 * Gives Moxy the view state for OnlineContractSectionPresenter; each getViewState call returns a
 * new OnlineContractSectionView$$State.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `OnlineContractSectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnlineContractSectionView$$State`()
}
