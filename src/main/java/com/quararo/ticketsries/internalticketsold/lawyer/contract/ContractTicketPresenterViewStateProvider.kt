/*
 * Supplies ContractTicketPresenter's view state as a new ContractTicketView$$State instance on
 * each call.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `ContractTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> {
    return `ContractTicketView$$State`()
  }
}
