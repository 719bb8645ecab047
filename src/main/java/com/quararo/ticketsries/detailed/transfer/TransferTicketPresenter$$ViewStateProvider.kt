/*
 * Gives the MVP library a new TransferTicketView$$State, which is the view state that
 * TransferTicketPresenter's viewState calls go through.
 */
package com.quararo.ticketsries.detailed.transfer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("ClassName")
open class `TransferTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransferTicketView$$State`()
    }
}
