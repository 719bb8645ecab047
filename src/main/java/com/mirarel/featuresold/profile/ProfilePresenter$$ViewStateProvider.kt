/*
 * Gives Moxy a new ProfileView$$State, which records commands sent to ProfileView so they can be
 * replayed to a reattached view.
 */
package com.mirarel.featuresold.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
