/*
 * Supplies the presenter with a new view state object each time one is requested; that object
 * records `render` calls.
 */
package com.mirarel.features.estate.estateedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateEditingPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `EstateEditingView$$State`()
  }
}
