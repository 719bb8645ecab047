/*
 * Gives the MVP framework a new AdsView$$State on each call, which then serves as the presenter's
 * viewState.
 */
package com.mirarel.featuresold.ads.generalads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
    `AdsView$$State`()
}
