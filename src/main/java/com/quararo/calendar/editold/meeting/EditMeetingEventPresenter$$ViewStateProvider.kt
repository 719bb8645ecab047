package com.quararo.calendar.editold.meeting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.editold.`BaseEditEventView$$State`

/**
 * Gives Moxy a new BaseEditEventView state on each call; that state queues view commands and
 * replays them when a view reattaches.
 */
open class `EditMeetingEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseEditEventView$$State`()
    }
}
