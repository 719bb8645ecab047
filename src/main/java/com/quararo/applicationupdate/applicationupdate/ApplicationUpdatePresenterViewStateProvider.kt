/*
 * Gives the MVP library a new ApplicationUpdateView$$State each time it asks for this presenter's
 * view state.
 */
package com.quararo.applicationupdate.applicationupdate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("unused")
class `ApplicationUpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ApplicationUpdateView$$State`()
}
