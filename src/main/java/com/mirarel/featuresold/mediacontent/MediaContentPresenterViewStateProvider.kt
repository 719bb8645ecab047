/*
 * Supplies a new MediaContentViewState whenever the framework asks for this presenter's view
 * state.
 */
package com.mirarel.featuresold.mediacontent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MediaContentPresenter$$ViewStateProvider`: ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
      return MediaContentViewState()
  }

}
