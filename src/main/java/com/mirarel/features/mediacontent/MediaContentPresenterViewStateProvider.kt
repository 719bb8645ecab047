/*
 * Supplies the Moxy view state MediaContentView$$State, which queues the presenter's view calls
 * for this screen.
 */
package com.mirarel.features.mediacontent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MediaContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MediaContentView$$State`()
}
