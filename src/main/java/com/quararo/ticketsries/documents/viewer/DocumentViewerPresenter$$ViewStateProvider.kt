package com.quararo.ticketsries.documents.viewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * ViewStateProvider for DocumentViewerPresenter.
 * Provides a DocumentViewerView$$State instance to the presenter.
 */
open class `DocumentViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on each call. It records view commands so they can be replayed to
     * the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentViewerView$$State`()
    }
}
