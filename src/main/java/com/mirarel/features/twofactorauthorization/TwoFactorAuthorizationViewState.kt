/*
 * Implements TwoFactorAuthorizationView as the object the presenter talks to: each call is wrapped
 * in a ViewCommand, registered in the shared mViewCommands queue, then forwarded to every view in
 * mViews. Through that queue, MvpViewState replays stored commands to views that attach later.
 * Each inner command class stores the call's arguments and, in apply, re-invokes the same method
 * on the given view. Every override follows the same order: build the command, run beforeApply,
 * deliver it to the views, then run afterApply.
 */
package com.mirarel.features.twofactorauthorization

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `TwoFactorAuthorizationView$$State` : MvpViewState<TwoFactorAuthorizationView>(), TwoFactorAuthorizationView {

    /**
     * Command classes keep the call's arguments so the queue can replay it later; the tag string
     * and strategy class mirror the interface annotation, and that strategy decides how the queue
     * treats the command.
     */
    inner class ShowCodeErrorCommand(val message: String) : ViewCommand<TwoFactorAuthorizationView>("showCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.showCodeError(message)
        }
    }

    inner class FillAlertCommand(val error: Throwable) : ViewCommand<TwoFactorAuthorizationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.fillAlert(error)
        }
    }

    /**
     * Even no-argument commands get a fresh instance per call, so each call becomes its own queue
     * entry for the strategy to handle.
     */
    inner class ShowOverlayLoaderCommand : ViewCommand<TwoFactorAuthorizationView>("showOverlayLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.showOverlayLoader()
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<TwoFactorAuthorizationView>("showKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.showKeyboard()
        }
    }

    inner class HideOverlayLoaderCommand : ViewCommand<TwoFactorAuthorizationView>("hideOverlayLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.hideOverlayLoader()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<TwoFactorAuthorizationView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.hideKeyboard()
        }
    }

    /**
     * With AddToEndSingleStrategy a new call replaces the earlier entry, so a replayed view sees
     * only the latest flag and time pair.
     */
    inner class SetCodeTimeoutSecondsCommand(val isOnTimeOut: Boolean, val time: String) : ViewCommand<TwoFactorAuthorizationView>("setCodeTimeoutSeconds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.setCodeTimeoutSeconds(isOnTimeOut, time)
        }
    }

    inner class ShowCallDialogCommand : ViewCommand<TwoFactorAuthorizationView>("showCallDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.showCallDialog()
        }
    }

    inner class SetResultCodeCommand(val resultCode: String) : ViewCommand<TwoFactorAuthorizationView>("setResultCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.setResultCode(resultCode)
        }
    }

    inner class SelectCodeCommand() : ViewCommand<TwoFactorAuthorizationView>("selectCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TwoFactorAuthorizationView) {
            view.selectCode()
        }
    }

    /**
     * beforeApply runs before delivery so the queue is updated even with no view attached; here
     * the previous showCodeError entry is removed and this one appended.
     */
    override fun showCodeError(message: String) {
        val command = ShowCodeErrorCommand(message)
        mViewCommands.beforeApply(command)
        // If mViews is null or empty, both delivery and afterApply are skipped, so the command
        // stays queued and is replayed when a view attaches.
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.showCodeError(message)
            }
            // afterApply runs once after all attached views have received the call, not per view;
            // for AddToEndSingleStrategy it leaves the entry queued for future views.
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(error: Throwable) {
        val command = FillAlertCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.fillAlert(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showOverlayLoader() {
        val command = ShowOverlayLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.showOverlayLoader()
            }
            // For OneExecutionStateStrategy, afterApply removes the command, so a loader already
            // shown to attached views is not replayed to a view that attaches later.
            mViewCommands.afterApply(command)
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.showKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * hideOverlayLoader is queued separately from showOverlayLoader; if both arrive while no view
     * is attached, both stay queued and replay in call order, show then hide.
     */
    override fun hideOverlayLoader() {
        val command = HideOverlayLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.hideOverlayLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setCodeTimeoutSeconds(isOnTimeOut: Boolean, time: String) {
        val command = SetCodeTimeoutSecondsCommand(isOnTimeOut, time)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.setCodeTimeoutSeconds(isOnTimeOut, time)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.showCallDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setResultCode(resultCode: String) {
        val command = SetResultCodeCommand(resultCode)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.setResultCode(resultCode)
            }
            // A result code sent while no view is attached waits in the queue until a view
            // attaches and receives it, and only then is removed.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * selectCode carries no data, so replaying it only repeats the call itself on the attaching
     * view.
     */
    override fun selectCode() {
        val command = SelectCodeCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                it.selectCode()
            }
            mViewCommands.afterApply(command)
        }
    }
}
