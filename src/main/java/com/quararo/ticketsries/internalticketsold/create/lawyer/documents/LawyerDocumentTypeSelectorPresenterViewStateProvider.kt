/*
 * Supplies the view-state object that records and replays commands the presenter sends to its
 * LawyerDocumentTypeSelectorView.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LawyerDocumentTypeSelectorPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `LawyerDocumentTypeSelectorView$$State`()
    }
}
