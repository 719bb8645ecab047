/*
 * Supplies the RootView state object that records and replays view commands for RootPresenter.
 */
package com.mirarel.features.root

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RootPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `RootView$$State`()
}
