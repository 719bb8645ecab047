package com.quararo.ticketsries.documentsold.uploads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves view state providers by the "$$ViewStateProvider" class name suffix
open class `TicketDocumentUploadPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a new state object, so no state is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketDocumentUploadView$$State`()
    }
}
