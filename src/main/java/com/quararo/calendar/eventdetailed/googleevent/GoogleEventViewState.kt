/*
 * Moxy view state placed between the presenter and its views: each call is wrapped in a command
 * and handed to the command queue before any view is touched.
 */
package com.quararo.calendar.eventdetailed.googleevent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

internal open class `GoogleEventView$$State` : MvpViewState<GoogleEventView>(), GoogleEventView {

    override fun render(state: GoogleEventState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        // With no view attached, the command is still queued by beforeApply and is replayed on
        // attach; afterApply runs only once real views have received it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.render(state) }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.fillAlert(ui) }

        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(val state: GoogleEventState) : ViewCommand<GoogleEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoogleEventView) {
            view.render(state)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<GoogleEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoogleEventView) {
            view.fillAlert(ui)
        }
    }
}
