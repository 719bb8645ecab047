/*
 * Stands between the presenter and its views: each call is wrapped in a command, stored in Moxy's
 * command queue and sent straight to any attached views. With AddToEndSingleStrategy only the
 * newest command of each kind is kept, so a view that attaches later receives just the latest
 * state and the latest alert.
 */
package com.quararo.calendar.eventdetailedold.massevent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class MassEventViewState : MvpViewState<MassEventView>(), MassEventView {

    override fun render(state: MassEventState) {
        val command = RenderCommand(state)

        // The command is queued even when no view is attached; afterApply runs only if at least
        // one view received it.
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.render(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class RenderCommand(val state: MassEventState) :
        ViewCommand<MassEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MassEventView) {
            view.render(state)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<MassEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MassEventView) {
            view.fillAlert(ui)
        }
    }
}
