/*
 * Implements MassEventView by wrapping each call in a command. The command queue records the
 * command under its strategy before the call reaches any view.
 */
package com.quararo.calendar.eventdetailed.massevent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

open class `MassEventView$$State` : MvpViewState<MassEventView>(), MassEventView {

    override fun render(state: MassEventState) {
        mViewCommands.run {
            val command = RenderCommand(state)
            // Recording happens even when no view is attached, so the call can be replayed on
            // attach.
            beforeApply(command)
            // The command reaches the views, and afterApply runs, only when at least one view is
            // attached; with none, the recorded command waits.
            mViews?.takeIf { it.isNotEmpty() }?.apply {
                forEach { it.render(state) }
                afterApply(command)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        mViewCommands.run {
            val command = FillAlertCommand(ui)
            beforeApply(command)
            mViews?.takeIf { it.isNotEmpty() }?.apply {
                forEach { it.fillAlert(ui) }
                afterApply(command)
            }
        }
    }

    /**
     * Holds the state so it can be applied to a view that attaches after the call was made.
     */
    inner class RenderCommand(val state: MassEventState) :
        ViewCommand<MassEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MassEventView) = view.render(state)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<MassEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MassEventView) = view.fillAlert(ui)
    }
}
