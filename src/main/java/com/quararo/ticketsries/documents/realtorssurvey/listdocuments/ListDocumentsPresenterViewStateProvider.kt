/*
 * Supplies the presenter's Moxy view state, returning a new `ListDocumentsView$$State` on every
 * call.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ListDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ListDocumentsView$$State`()
    }
}
