/*
 * Records each SpecialistView call and passes it on, so that a view which detaches and attaches
 * again gets its screen back. Each override wraps its arguments in a ViewCommand, lets
 * mViewCommands apply that command's strategy through beforeApply, calls the same method on every
 * attached view, and then calls afterApply. AddToEndSingleStrategy commands keep only the latest
 * command of each kind and are replayed when a view attaches. OneExecutionStateStrategy commands
 * are dropped once they have been applied. If no view is attached, the command stays queued and
 * runs when one attaches.
 */
package com.mirarel.features.speciallist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `SpecialistView$$State` :
    MvpViewState<SpecialistView>(),
    SpecialistView {
    /**
     * Replays render with the captured state; under AddToEndSingleStrategy a newer render replaces
     * this one in the queue, so a reattached view sees only the latest state.
     */
    inner class RenderCommand(
        val state: SpecialistState
    ) : ViewCommand<SpecialistView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.render(state)
        }
    }

    override fun render(state: SpecialistState) {
        val command = RenderCommand(state)
        // The command is queued first, so when mViews is null or empty it is still held and will
        // be applied to the next view that attaches.
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.render(state)
                }
                // afterApply runs only when at least one view received the call; for one-execution
                // commands this is what removes them from the queue, so an undelivered command is
                // kept.
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * Runs call at most once; under OneExecutionStateStrategy it is not replayed after a view
     * reattaches, so the action is not repeated.
     */
    inner class CallCommand(
        val phone: String
    ) : ViewCommand<SpecialistView>("call", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.call(phone)
        }
    }

    override fun call(phone: String) {
        val command = CallCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.call(phone)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * Uses the same one-shot strategy as CallCommand: the email action is removed after its first
     * delivery.
     */
    inner class OpenEmailCommand(
        val email: String
    ) : ViewCommand<SpecialistView>("openEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.openEmail(email)
        }
    }

    override fun openEmail(email: String) {
        val command = OpenEmailCommand(email)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.openEmail(email)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    inner class ShowSelectorMessengersCommand(
        val phone: String
    ) : ViewCommand<SpecialistView>("showSelectorMessengers", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.showSelectorMessengers(phone)
        }
    }
    override fun showSelectorMessengers(phone: String) {
        val command = ShowSelectorMessengersCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.showSelectorMessengers(phone)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * The favorite flag is retained like render: only the most recent isFavorite value survives
     * and is replayed.
     */
    inner class SetFavoriteIconCommand(
        val isFavorite: Boolean
    ) : ViewCommand<SpecialistView>("setFavoriteIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.setFavoriteIcon(isFavorite)
        }
    }
    override fun setFavoriteIcon(isFavorite: Boolean) {
        val command = SetFavoriteIconCommand(isFavorite)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.setFavoriteIcon(isFavorite)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * The alert content is held under AddToEndSingleStrategy, so a reattached view has the last
     * AlertUi filled in again.
     */
    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<SpecialistView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.fillAlert(ui)
        }
    }
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.fillAlert(ui)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * Carries the onSuccess and onError lambdas into the queue; while the command waits for a
     * view, mViewCommands keeps those lambdas and whatever they capture referenced.
     */
    inner class TryOpenLinkCommand(
        val link: String,
        val onSuccess: () -> Unit,
        val onError: () -> Unit
    ) : ViewCommand<SpecialistView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.tryOpenLink(link, onSuccess, onError)
        }
    }
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.tryOpenLink(link, onSuccess, onError)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    /**
     * Works like TryOpenLinkCommand but takes a phone number; it is applied once and then dropped.
     */
    inner class TryOpenTelegramCommand(
        val phone: String,
        val onSuccess: () -> Unit,
        val onError: () -> Unit
    ) : ViewCommand<SpecialistView>("tryOpenTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SpecialistView) {
            view.tryOpenTelegram(phone, onSuccess, onError)
        }
    }
    override fun tryOpenTelegram(phone: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenTelegramCommand(phone, onSuccess, onError)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.tryOpenTelegram(phone, onSuccess, onError)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
}
