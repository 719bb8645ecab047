/*
 * Records each call made on CreateAgencyShowView so it can be replayed to views that attach later,
 * and passes the call at once to any views already attached. Each method wraps its arguments in a
 * ViewCommand, hands it to mViewCommands.beforeApply, calls the same method on every view in
 * mViews, then calls afterApply. When no view is attached, the method returns after beforeApply,
 * so the command waits in the queue for the next attach. The strategy class named by each command
 * decides what stays queued: AddToEndSingleStrategy keeps only the newest command of that type,
 * and OneExecutionStateStrategy drops a command once attached views have run it.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `CreateAgencyShowView$$State` : MvpViewState<CreateAgencyShowView>(), CreateAgencyShowView {

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketType, ticketId)
        // beforeApply must come before the view check so the command is queued even with no view
        // attached; any earlier SetTopBarInfoCommand is removed, so a later view sees only the
        // last ticketType and ticketId.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply and leaves the command queued until a view attaches and
        // the queue is replayed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTopBarInfo(ticketType, ticketId)
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue as it is, so the command stays
        // for replay to views that attach later.
        mViewCommands.afterApply(command)
    }

    inner class SetTopBarInfoCommand(val ticketType: String, val ticketId: Long) :
        ViewCommand<CreateAgencyShowView>("setTopBarInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.setTopBarInfo(ticketType, ticketId)
        }
    }

    override fun showAgencyNotSelectedError() {
        val command = ShowAgencyNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAgencyNotSelectedError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAgencyNotSelectedErrorCommand :
        ViewCommand<CreateAgencyShowView>("showAgencyNotSelectedError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.showAgencyNotSelectedError()
        }
    }

    /**
     * Show and clear are separate command types, so both can stay queued and are replayed in queue
     * order. Calling show then clear gives [Show, Clear], and a new view ends with no error.
     * Calling show again removes the old Show and appends a new one, giving [Clear, Show], and the
     * error is visible again.
     */
    override fun clearAgencyNotSelectedError() {
        val command = ClearAgencyNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearAgencyNotSelectedError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearAgencyNotSelectedErrorCommand :
        ViewCommand<CreateAgencyShowView>("clearAgencyNotSelectedError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.clearAgencyNotSelectedError()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the phone error reaches views once and is not replayed on
     * every reattach.
     */
    override fun showInvalidPhoneError() {
        val command = ShowInvalidPhoneErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showInvalidPhoneError()
        }

        // Here afterApply removes the command from the queue. If no view was attached, this line
        // is not reached and the error waits for the first view to attach.
        mViewCommands.afterApply(command)
    }

    inner class ShowInvalidPhoneErrorCommand :
        ViewCommand<CreateAgencyShowView>("showInvalidPhoneError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.showInvalidPhoneError()
        }
    }

    /**
     * Same one-time handling as showInvalidPhoneError: the command is queued only until a view has
     * displayed it.
     */
    override fun showEmptyAddressError() {
        val command = ShowEmptyAddressErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyAddressError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyAddressErrorCommand :
        ViewCommand<CreateAgencyShowView>("showEmptyAddressError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.showEmptyAddressError()
        }
    }

    /**
     * One-time error like the two above; after it has been shown, a reattached view will not see
     * it again.
     */
    override fun showEmptyAgentError() {
        val command = ShowEmptyAgentErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyAgentError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyAgentErrorCommand :
        ViewCommand<CreateAgencyShowView>("showEmptyAgentError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.showEmptyAgentError()
        }
    }

    /**
     * Only the most recent name stays queued, so a reattached view gets the latest agency name.
     */
    override fun setAgencyName(name: String) {
        val command = SetAgencyNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAgencyName(name)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetAgencyNameCommand(val name: String) :
        ViewCommand<CreateAgencyShowView>("setAgencyName", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.setAgencyName(name)
        }
    }

    /**
     * The last visible value wins on replay; earlier calls are discarded from the queue.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<CreateAgencyShowView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.changeButtonVisibility(visible)
        }
    }

    /**
     * Kept queued, so every view that attaches later also runs clearFocus during replay.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearFocusCommand :
        ViewCommand<CreateAgencyShowView>("clearFocus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.clearFocus()
        }
    }

    /**
     * The command holds the AlertUi reference until a newer fillAlert call replaces it, and each
     * later attach refills the alert from it.
     */
    override fun fillAlert(ui: AlertUi) {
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

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<CreateAgencyShowView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateAgencyShowView) {
            view.fillAlert(ui)
        }
    }
}
