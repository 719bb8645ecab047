/*
 * Sits between the presenter and the view. Each call is wrapped as a command, recorded in
 * mViewCommands, and then passed to every attached view. Because the commands are recorded, a view
 * that attaches later still receives the latest message and submessage.
 */
package com.veltario.coreandroid.loader

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `LoaderOverlayView$$State` : MvpViewState<LoaderOverlayView>(), LoaderOverlayView {

    override fun showMessage(state: LoaderOverlayState) {
        val cmd = ShowMessageCommand(state)
        // beforeApply records the command first, so it is kept even when the early return below
        // finds no view attached.
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showMessage(state) }
        // afterApply runs only after the command has reached every attached view.
        mViewCommands.afterApply(cmd)
    }

    override fun showSubmessage(s: String) {
        val cmd = ShowSubmessageCommand(s)
        mViewCommands.beforeApply(cmd)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSubmessage(s) }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Holds the state so the command can be reapplied to a view that attaches later.
     */
    inner class ShowMessageCommand(
        val state: LoaderOverlayState
    ) : ViewCommand<LoaderOverlayView>("showMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoaderOverlayView) = view.showMessage(state)
    }

    inner class ShowSubmessageCommand(
        val submessage: String
    ) : ViewCommand<LoaderOverlayView>("showSubmessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoaderOverlayView) = view.showSubmessage(submessage)
    }
}
