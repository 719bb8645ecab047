/*
 * Gives Moxy a new CallDetectionView$$State, which records the presenter's view commands and
 * replays them.
 */
package com.mirarel.features.profile.calldetection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CallDetectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CallDetectionView$$State`()
}
