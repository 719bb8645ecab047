/*
 * Gives Moxy a new MeetingCallEventView$$State each time this presenter's view state is requested.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MeetingCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MeetingCallEventView$$State`()
    }
}
