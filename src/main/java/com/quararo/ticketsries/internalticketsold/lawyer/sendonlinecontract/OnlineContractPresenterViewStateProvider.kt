/*
 * Supplies a new OnlineContractView$$State as the Moxy view state that records this presenter's
 * view commands.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OnlineContractPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlineContractView$$State`()
    }
}
