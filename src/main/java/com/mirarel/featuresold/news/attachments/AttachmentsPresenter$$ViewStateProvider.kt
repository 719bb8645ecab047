/*
 * Supplies a fresh AttachmentsView$$State each time the presenter framework asks for the
 * presenter's view state.
 */
package com.mirarel.featuresold.news.attachments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `AttachmentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AttachmentsView$$State`()
    }
}
