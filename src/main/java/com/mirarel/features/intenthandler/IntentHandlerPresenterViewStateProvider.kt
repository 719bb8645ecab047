/*
 * Hands Moxy a new IntentHandlerView state object each time getViewState is called.
 */
package com.mirarel.features.intenthandler

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IntentHandlerPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `IntentHandlerView$$State`()
  }
}
