/*
 * Supplies a fresh TransferTicketView$$State as the view state for TransferTicketPresenter.
 */
package com.quararo.ticketsries.detailedold.transfer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TransferTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TransferTicketView$$State`()

}
