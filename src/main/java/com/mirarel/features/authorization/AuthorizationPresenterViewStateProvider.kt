/*
 * Tells Moxy which view state belongs to AuthorizationPresenter, returning a new
 * AuthorizationView$$State on each call.
 */
package com.mirarel.features.authorization

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthorizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `AuthorizationView$$State`()
    }
}
