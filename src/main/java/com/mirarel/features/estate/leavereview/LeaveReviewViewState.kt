/*
 * Stands between callers and any attached LeaveReviewView instances. Each interface call is
 * wrapped in a command object and recorded in the MvpViewState command queue through its strategy,
 * then forwarded to every attached view. When a view attaches later, the queued commands are
 * replayed to it, so a recreated screen gets the latest loader, data, button, placeholder and
 * alert state. Every method follows the same order: build the command, call beforeApply, forward
 * to the views, call afterApply.
 */
package com.mirarel.features.estate.leavereview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Implements LeaveReviewView on top of MvpViewState, using its mViews set of attached views and
 * its mViewCommands queue.
 */
open class `LeaveReviewView$$State` : MvpViewState<LeaveReviewView>(), LeaveReviewView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs first, so the strategy records the command even when no view is
        // attached. For AddToEndSingleStrategy this drops the earlier showLoader command and
        // appends the new one.
        mViewCommands.beforeApply(command)

        // With no views attached the call stops here: nothing is forwarded and afterApply is
        // skipped, which leaves the command queued for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.showLoader()
        }

        // afterApply lets the strategy update the queue once every attached view has received the
        // call.
        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag. apply replays the stored call on a view that is restored
     * from state.
     */
    inner class ShowLoaderCommand : ViewCommand<LeaveReviewView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.showLoader()
        }
    }

    override fun showDataWithBind(elements: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(elements)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.showDataWithBind(elements)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the elements list it was given and replays that same list.
     */
    inner class ShowDataWithBindCommand(val elements: List<ScreenElement>) : ViewCommand<LeaveReviewView>("showDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.showDataWithBind(elements)
        }
    }

    /**
     * Visibility and enabled state are separate commands, so the newest value of each survives in
     * the queue on its own.
     */
    override fun changeSendButtonVisibility(isVisible: Boolean) {
        val command = ChangeSendButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.changeSendButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeSendButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<LeaveReviewView>("changeSendButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.changeSendButtonVisibility(isVisible)
        }
    }

    override fun changeSendButtonEnabled(isEnabled: Boolean) {
        val command = ChangeSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.changeSendButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeSendButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<LeaveReviewView>("changeSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.changeSendButtonEnabled(isEnabled)
        }
    }

    /**
     * showDataWithoutBind has its own command type, so its queued entry is kept apart from
     * showDataWithBind. After showDataWithBind and then showDataWithoutBind, both stay queued and
     * replay in that order.
     */
    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(elements)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.showDataWithoutBind(elements)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDataWithoutBindCommand(val elements: List<ScreenElement>) : ViewCommand<LeaveReviewView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.showDataWithoutBind(elements)
        }
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        val command = FillPlaceholderCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.fillPlaceholder(ui)
        }

        mViewCommands.afterApply(command)
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) : ViewCommand<LeaveReviewView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.fillPlaceholder(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<LeaveReviewView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.fillAlert(ui)
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        // Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
        // it. It therefore stays queued only when no view was attached, and is then delivered once
        // to the next view.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearFocusCommand : ViewCommand<LeaveReviewView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.clearFocus()
        }
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: LeaveReviewView in mViews) {
            view.scrollToPosition(keyForScroll)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot strategy as ClearFocusCommand; the key is stored for that single
     * delivery.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) : ViewCommand<LeaveReviewView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LeaveReviewView) {
            view.scrollToPosition(keyForScroll)
        }
    }
}
