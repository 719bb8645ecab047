/*
 * Tells Moxy which view-state class NoGoogleServicePresenter uses, and each call returns a new
 * `NoGoogleServiceView$$State`.
 */
package com.mirarel.features.nogoogleservice

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NoGoogleServicePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `NoGoogleServiceView$$State`()
}
