/*
 * Gives Moxy a new AddSubmitView$$State on each getViewState call, for use with
 * AddSubmitPresenter.
 */
package com.mirarel.features.ads.addsubmiting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddSubmitPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `AddSubmitView$$State`()
    }
}
