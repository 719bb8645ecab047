/*
 * Supplies a new InsuranceTicketView$$State as the presenter's view state, so view calls are
 * recorded and replayed through it.
 */
package com.quararo.ticketsries.internaltickets.insurance

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `InsuranceTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `InsuranceTicketView$$State`()
    }
}
