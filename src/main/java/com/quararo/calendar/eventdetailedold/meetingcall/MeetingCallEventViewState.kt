/*
 * Sits between a presenter and its attached views. Each view method wraps its arguments in a
 * command, records it in the command queue, and forwards the call to every attached view. It then
 * lets the queue settle the command according to its strategy. When no view is attached, the call
 * is only recorded, and it is applied on the next attach. The inner command classes hold the
 * arguments and replay them through apply.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `MeetingCallEventView$$State` : MvpViewState<MeetingCallEventView>(), MeetingCallEventView {

    override fun render(state: MeetingCallEventState) {
        val command = RenderCommand(state)
        // beforeApply runs before delivery so the strategy can adjust the queue first; under
        // AddToEndSingle any earlier render command is removed and this one is appended.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.render(state) }
            // afterApply runs only once at least one view has received the call; for OneExecution
            // commands this removes them from the queue, while with no views they stay queued for
            // the next attach.
            mViewCommands.afterApply(command)
        }
    }

    inner class RenderCommand(val state: MeetingCallEventState) : ViewCommand<MeetingCallEventView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MeetingCallEventView) {
            view.render(state)
        }

    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<MeetingCallEventView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MeetingCallEventView) {
            view.fillAlert(ui)
        }

    }

    override fun openContactsSheet(items: List<String>) {
        val command = OpenContactsSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.openContactsSheet(items) }
            mViewCommands.afterApply(command)
        }
    }

    inner class OpenContactsSheetCommand(val items: List<String>) :
        ViewCommand<MeetingCallEventView>(
            "openContactsSheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MeetingCallEventView) {
            view.openContactsSheet(items)
        }
    }

    override fun tryToCall(phone: String) {
        val command = TryToCallCommand(phone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.tryToCall(phone) }
            mViewCommands.afterApply(command)
        }
    }

    inner class TryToCallCommand(val phone: String) : ViewCommand<MeetingCallEventView>(
        "tryToCall",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MeetingCallEventView) {
            view.tryToCall(phone)
        }

    }

}
