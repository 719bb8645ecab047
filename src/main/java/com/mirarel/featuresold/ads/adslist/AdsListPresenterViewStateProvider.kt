/*
 * A Moxy view-state provider for AdsListPresenter that returns a new AdsListView$$State on each
 * getViewState call.
 */
package com.mirarel.featuresold.ads.adslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdsListPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `AdsListView$$State`()
}
