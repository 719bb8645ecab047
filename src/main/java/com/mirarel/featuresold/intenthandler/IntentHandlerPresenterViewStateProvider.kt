/*
 * Hands the MVP library a fresh IntentHandlerView$$State whenever it asks for this presenter's
 * view state.
 */
package com.mirarel.featuresold.intenthandler

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IntentHandlerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IntentHandlerView$$State`()
}
