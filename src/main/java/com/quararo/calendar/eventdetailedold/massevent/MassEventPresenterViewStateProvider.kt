/*
 * Gives Moxy a fresh MassEventViewState for the presenter, which then queues and replays commands
 * sent to its view.
 */
package com.quararo.calendar.eventdetailedold.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MassEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MassEventViewState()
}
