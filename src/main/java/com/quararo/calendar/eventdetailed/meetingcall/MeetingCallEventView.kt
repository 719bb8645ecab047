/*
 * Commands to the meeting call detail view. render and fillAlert each keep only their latest call
 * and replay it to a view that attaches later. The contacts sheet and the call run once and are
 * never replayed.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface MeetingCallEventView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: MeetingCallEventState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContactsSheet(items: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCall(phone: String)
}
