/*
 * Gives Moxy the command-recording view state for this presenter, creating a new one on each call.
 */
package com.quararo.ticketsries.forwardingselector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ForwardingSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ForwardingSelectorView$$State`()
}
