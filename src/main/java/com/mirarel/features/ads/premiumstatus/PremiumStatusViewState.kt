/*
 * Records every call made on the premium-status view as a command object and forwards it to each
 * attached view, so the saved commands can be replayed to views that attach later. Each override
 * builds its command and passes it to mViewCommands.beforeApply, where the command's strategy
 * decides whether it is stored. It then applies the command to all attached views and calls
 * afterApply. Each nested command class holds the call's arguments and re-invokes the same view
 * method in apply.
 */
package com.mirarel.features.ads.premiumstatus

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.veltario.uikit.alert.AlertUi

/**
 * Implements PremiumStatusView itself, so callers talk to this state instead of a concrete view;
 * mViewCommands and mViews are inherited from MvpViewState.
 */
open class `PremiumStatusView$$State` : MvpViewState<PremiumStatusView>(),
    PremiumStatusView {
    /**
     * Under AddToEndSingleStrategy, beforeApply drops any earlier queued ShowDataCommand and
     * appends this one, so replay shows only the latest list.
     */
    override fun showData(data: List<PremiumStatusUi>) {
        val command = ShowDataCommand(data)
        // Queueing comes first, so the command is kept even when no view is attached yet.
        mViewCommands.beforeApply(command)
        // If mViews is null or empty, nothing is applied and afterApply is skipped; the queued
        // command waits for the next view that attaches.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.showData(data)
            }
            // Runs once, after every attached view has received the call; it is the strategy's
            // chance to remove or keep the command.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A stored ShowErrorCommand stays queued alongside ShowDataCommand and ShowLoaderCommand,
     * because each of them replaces only earlier commands of its own class.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: showLoader, showData(list), showLoader leaves the queue as ShowDataCommand then
     * ShowLoaderCommand. A view attaching afterwards therefore gets showData followed by
     * showLoader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest alert contents are kept for replay; earlier FillAlertCommands are removed
     * when this one is queued.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy queues this in beforeApply and removes it in afterApply, so it
     * reaches only the views attached right now. With none attached it stays queued until a view
     * attaches, runs there once, and is then removed.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Replayed to each new view, so a recreated title input gets the same maximum length again.
     */
    override fun setPremiumTitleMaxLength(maxLength: Int) {
        val command = SetPremiumTitleMaxLengthCommand(maxLength)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.setPremiumTitleMaxLength(maxLength)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the most recent title text is kept for replay.
     */
    override fun setPremiumTitle(description: String) {
        val command = SetPremiumTitleCommand(description)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.setPremiumTitle(description)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments. No command in this class removes it, so once queued it is replayed to
     * every later view, even after setPremiumTitle.
     */
    override fun setPremiumTitleError() {
        val command = SetPremiumTitleErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.setPremiumTitleError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Title visibility and button visibility are separate command classes, so the latest value of
     * each is kept and replayed independently.
     */
    override fun changePremiumTitleVisibility(gone: Boolean) {
        val command = ChangePremiumTitleVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.changePremiumTitleVisibility(gone)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.changeButtonVisibility(gone)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The tag string and strategy class go to ViewCommand; the strategy decides queueing, and
     * apply repeats the view call with the stored argument on replay.
     */
    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<PremiumStatusView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: PremiumStatusView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class ChangePremiumTitleVisibilityCommand(val gone: Boolean) :
        ViewCommand<PremiumStatusView>(
            "changePremiumTitleVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: PremiumStatusView) {
            view.changePremiumTitleVisibility(gone)
        }
    }

    /**
     * Has no fields, so every queued instance repeats the same call.
     */
    inner class SetPremiumTitleErrorCommand :
        ViewCommand<PremiumStatusView>("setPremiumTitleError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.setPremiumTitleError()
        }
    }

    inner class SetPremiumTitleCommand(val description: String) :
        ViewCommand<PremiumStatusView>("setPremiumTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.setPremiumTitle(description)
        }
    }

    inner class SetPremiumTitleMaxLengthCommand(val maxLength: Int) :
        ViewCommand<PremiumStatusView>(
            "setPremiumTitleMaxLength",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: PremiumStatusView) {
            view.setPremiumTitleMaxLength(maxLength)
        }
    }

    /**
     * The only command here built with OneExecutionStateStrategy, which matches the annotation on
     * hideKeyboard in PremiumStatusView.
     */
    inner class HideKeyboardCommand :
        ViewCommand<PremiumStatusView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.hideKeyboard()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<PremiumStatusView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<PremiumStatusView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.showLoader()
        }
    }

    /**
     * Stores the Throwable reference itself, so a replayed error is the same object that was first
     * reported.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<PremiumStatusView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.showError(error)
        }
    }

    /**
     * Stores the list reference without copying it, so if the caller later mutates that list, the
     * replay shows the changed contents.
     */
    inner class ShowDataCommand(val data: List<PremiumStatusUi>) :
        ViewCommand<PremiumStatusView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PremiumStatusView) {
            view.showData(data)
        }
    }
}
