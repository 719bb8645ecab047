/*
 * Gives Moxy a new TicketDocumentUploadView$$State object as the view state for this presenter's
 * view.
 */
package com.quararo.ticketsries.documents.uploads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketDocumentUploadPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketDocumentUploadView$$State`()
}
