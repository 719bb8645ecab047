/*
 * Tells Moxy which view state to use for DocumentViewerPresenter: a new DocumentViewerView$$State
 * on each call.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DocumentViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentViewerView$$State`()
    }
}
