/*
 * Sits between the presenter and the fragment. Each view call is wrapped in a ViewCommand,
 * recorded in mViewCommands and then forwarded to every attached view. The strategy given to each
 * command must match the annotation on MeetingCallEventView. That strategy decides whether the
 * command is kept and replayed to a later view (render, fillAlert) or dropped once it has run
 * (openContactsSheet, tryToCall).
 */
package com.quararo.calendar.eventdetailed.meetingcall

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

open class `MeetingCallEventView$$State` : MvpViewState<MeetingCallEventView>(), MeetingCallEventView {

    override fun render(state: MeetingCallEventState) = apply(RenderCommand(state)) { it.render(state) }

    override fun fillAlert(ui: AlertUi) = apply(FillAlertCommand(ui)) { it.fillAlert(ui) }

    override fun openContactsSheet(items: List<String>) =
        apply(OpenContactsSheetCommand(items)) { it.openContactsSheet(items) }

    override fun tryToCall(phone: String) = apply(TryToCallCommand(phone)) { it.tryToCall(phone) }

    /**
     * The command is recorded before delivery, so a view attached later still gets it; afterApply
     * runs only once the attached views have received the call.
     */
    private fun apply(command: ViewCommand<MeetingCallEventView>, call: (MeetingCallEventView) -> Unit) {
        mViewCommands.beforeApply(command)
        // When no view is attached, only beforeApply runs. The command stays in the queue under
        // its strategy and is delivered when a view attaches.
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach(call)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name string and the strategy class are stored in the command and identify it inside the
     * command queue.
     */
    inner class RenderCommand(val state: MeetingCallEventState) :
        ViewCommand<MeetingCallEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MeetingCallEventView) = view.render(state)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<MeetingCallEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MeetingCallEventView) = view.fillAlert(ui)
    }

    inner class OpenContactsSheetCommand(val items: List<String>) :
        ViewCommand<MeetingCallEventView>("openContactsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MeetingCallEventView) = view.openContactsSheet(items)
    }

    inner class TryToCallCommand(val phone: String) :
        ViewCommand<MeetingCallEventView>("tryToCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MeetingCallEventView) = view.tryToCall(phone)
    }
}
