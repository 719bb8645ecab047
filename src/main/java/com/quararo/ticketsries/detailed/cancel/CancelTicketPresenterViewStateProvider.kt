/*
 * Gives the MVP framework a new CancelTicketView state object each time a view state is requested.
 */
package com.quararo.ticketsries.detailed.cancel

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CancelTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CancelTicketView$$State`()
}
