/*
 * Supplies the command-recording view state for ShowsView, returning a new one on each call.
 */
package com.mirarel.features.shows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowsPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `ShowsView$$State`()
  }

}
