/*
 * Gives Moxy a new TicketDocumentsView$$State each time the presenter's view state is requested.
 */
package com.quararo.ticketsries.documentsold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketDocumentsView$$State`()
}
