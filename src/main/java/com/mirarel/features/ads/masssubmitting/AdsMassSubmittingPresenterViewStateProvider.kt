/*
 * Supplies the presenter's view state: each call returns a new AdsMassSubmittingView$$State.
 */
package com.mirarel.features.ads.masssubmitting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdsMassSubmittingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdsMassSubmittingView$$State`()
    }
}
