/*
 * Gives Moxy a new TicketDocumentsView$$State, which is the view state that
 * TicketDocumentsPresenter commands go through.
 */
package com.quararo.ticketsries.documents

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `TicketDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketDocumentsView$$State`()
    }
}
