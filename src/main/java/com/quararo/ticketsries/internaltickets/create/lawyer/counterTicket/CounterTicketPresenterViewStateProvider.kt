/*
 * Gives the MVP framework a new CounterTicketView$$State each time it asks for this presenter's
 * view state.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CounterTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CounterTicketView$$State`()
    }
}
