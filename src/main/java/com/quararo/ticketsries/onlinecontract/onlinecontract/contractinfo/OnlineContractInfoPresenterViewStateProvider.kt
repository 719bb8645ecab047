/*
 * Supplies the presenter's view state: each call to getViewState returns a new
 * OnlineContractInfoView$$State.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OnlineContractInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlineContractInfoView$$State`()
    }
}
