/*
 * Gives the MVP library a new BaseCreateEventView$$State for the meeting presenter on each
 * getViewState call.
 */
package com.quararo.calendar.create.meeting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.create.`BaseCreateEventView$$State`

class `CreateMeetingEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseCreateEventView$$State`()
}
