/*
 * Supplies the Moxy view state for CallDetectionPresenter, a new CallDetectionView$$State that
 * records and replays view commands.
 */
package com.mirarel.featuresold.profile.calldetection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CallDetectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CallDetectionView$$State`()
}
