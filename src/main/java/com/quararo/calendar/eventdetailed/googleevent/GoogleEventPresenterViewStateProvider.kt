/*
 * Gives Moxy a fresh GoogleEventView state object that records the presenter's view commands and
 * replays them to attached views.
 */
package com.quararo.calendar.eventdetailed.googleevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `GoogleEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `GoogleEventView$$State`()
}
