/*
 * Hands the MVP framework a new CreateInsuranceTicketView$$State each time, to buffer view
 * commands for the presenter.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateInsuranceTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateInsuranceTicketView$$State`()
}
