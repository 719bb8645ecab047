/*
 * Supplies Moxy with the view-state object that records commands sent to MeetingCallEventView and
 * replays them to attached views.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MeetingCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MeetingCallEventView$$State`()
}
