/*
 * Supplies a new FinishShowViewState each time the MVP framework asks for this presenter's view
 * state.
 */
package com.mirarel.featuresold.shows.finish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("ClassName")
open class `FinishShowPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = FinishShowViewState()

}
