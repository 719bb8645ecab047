/*
 * Gives Moxy a new FeatureFlagsView$$State to act as this presenter's command-queuing view state.
 */
package com.veltario.featureflagsui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeatureFlagsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeatureFlagsView$$State`()
    }
}
