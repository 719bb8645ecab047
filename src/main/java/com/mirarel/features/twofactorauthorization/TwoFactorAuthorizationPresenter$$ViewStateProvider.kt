/*
 * Supplies Moxy with a new TwoFactorAuthorizationView$$State on every call as the presenter's view
 * state.
 */
package com.mirarel.features.twofactorauthorization

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TwoFactorAuthorizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `TwoFactorAuthorizationView$$State`()
}
