/*
 * Stands between a presenter and its attached AdSettingsView instances. Each interface method
 * wraps its arguments in a command object, records it in the Moxy command queue, forwards the call
 * to every attached view, then lets the queue react to delivery. The strategy of each command
 * decides what survives, so a view that attaches later is brought to the current screen state by
 * replaying the stored commands through their apply methods. Calls made on a view directly bypass
 * the queue and are never replayed.
 */
package com.mirarel.features.ads.adsettings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

/**
 * Extends MvpViewState for the queue and the attached-view set, and implements the view interface
 * so a presenter can treat it as a single view.
 */
class `AdSettingsView$$State` : MvpViewState<AdSettingsView>(), AdSettingsView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        // beforeApply stores the command before the attached-view check, replacing any earlier
        // queued showProgress under AddToEndSingleStrategy, so it is kept even when no view is
        // present.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, and the queued command waits
        // until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        // For AddToEndSingleStrategy afterApply leaves the command queued, so later attaches still
        // receive it.
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // The command keeps the AlertUi it was given, so replay hands a later view that same
        // object.
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCommentError() {
        val command = ShowCommentErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCommentError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBannedComment() {
        val command = ShowBannedCommentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBannedComment()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide banned comment are separate kinds, so both may remain queued, and whichever
     * was issued last is replayed last and decides what a re-attached view shows.
     */
    override fun hideBannedComment() {
        val command = HideBannedCommentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideBannedComment()
        }

        mViewCommands.afterApply(command)
    }

    override fun showCloseBase() {
        val command = ShowCloseBaseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCloseBase()
        }

        mViewCommands.afterApply(command)
    }

    override fun changeSiteState(state: Boolean) {
        val command = ChangeSiteStateCommand(state)
        // Under OneExecutionStateStrategy the command sits in the queue only until it is
        // delivered.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeSiteState(state)
        }

        // Here afterApply removes the command, so once it reaches a view it is not replayed; when
        // no view was attached, the early return keeps it queued until the next attach delivers
        // it.
        mViewCommands.afterApply(command)
    }

    override fun changeCloseBaseState(state: Boolean) {
        val command = ChangeCloseBaseStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeCloseBaseState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideSiteState() {
        val command = HideSiteStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideSiteState()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideCloseBaseState() {
        val command = HideCloseBaseStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideCloseBaseState()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        // The Throwable stays queued until a newer showError replaces it, so the latest error is
        // shown again on each re-attach.
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(e)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class stores the arguments of the call and repeats it through apply; the string
     * is the command's tag and the strategy class sets how the queue keeps it.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<AdSettingsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowContentCommand :
        ViewCommand<AdSettingsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showContent()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<AdSettingsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showProgress()
        }
    }

    inner class ShowErrorCommand(val e: Throwable) :
        ViewCommand<AdSettingsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showError(e)
        }
    }

    /**
     * Not removed by changeCloseBaseState or changeSiteState, which are different kinds under a
     * different strategy.
     */
    inner class HideCloseBaseStateCommand :
        ViewCommand<AdSettingsView>("hideCloseBaseState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.hideCloseBaseState()
        }
    }

    inner class HideSiteStateCommand :
        ViewCommand<AdSettingsView>("hideSiteState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.hideSiteState()
        }
    }

    /**
     * The flag is fixed when the command is created, so a delayed delivery applies the value from
     * that moment.
     */
    inner class ChangeCloseBaseStateCommand(val state: Boolean) :
        ViewCommand<AdSettingsView>("changeCloseBaseState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.changeCloseBaseState(state)
        }
    }

    inner class ChangeSiteStateCommand(val state: Boolean) :
        ViewCommand<AdSettingsView>("changeSiteState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.changeSiteState(state)
        }
    }

    inner class ShowCloseBaseCommand :
        ViewCommand<AdSettingsView>("showCloseBase", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showCloseBase()
        }
    }

    inner class ShowCommentErrorCommand :
        ViewCommand<AdSettingsView>("showCommentError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showCommentError()
        }
    }

    inner class HideBannedCommentCommand :
        ViewCommand<AdSettingsView>("hideBannedComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.hideBannedComment()
        }
    }

    inner class ShowBannedCommentCommand :
        ViewCommand<AdSettingsView>("showBannedComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdSettingsView) {
            view.showBannedComment()
        }
    }
}
