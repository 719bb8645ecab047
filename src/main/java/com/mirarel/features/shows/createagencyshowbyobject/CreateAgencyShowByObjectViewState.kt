/*
 * Records each call on the screen contract as a Moxy command and forwards it to every attached
 * view, so the queued commands can be replayed to a view that attaches later. Every method follows
 * the same sequence: build the command, let mViewCommands apply its strategy in beforeApply, call
 * each view in mViews, then call afterApply. Setup and state calls use AddToEndSingleStrategy,
 * which keeps only the latest command of each kind. The three field error calls use
 * OneExecutionStateStrategy, so each reaches a view once instead of on every reattach.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi

/**
 * Implements the same interface as the screen, so a presenter can call it in place of the real
 * view; mViews and mViewCommands are inherited from MvpViewState.
 */
class `CreateAgencyShowByObjectView$$State` :
        MvpViewState<CreateAgencyShowByObjectView>(),
        CreateAgencyShowByObjectView {
    override fun setTopBarInfo(ticketId: Long, ticketType: String) {
        val command = SetTopBarInfoCommand(ticketId, ticketType)
        // beforeApply runs the command's strategy on the stored queue first, so the call is
        // recorded even when no view is attached yet.
        mViewCommands.beforeApply(command)

        // With no view attached this returns before afterApply; the command stays queued and is
        // replayed when a view attaches.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.setTopBarInfo(ticketId, ticketType)
        }

        // afterApply lets the strategy adjust the queue now that the command has reached the
        // attached views.
        mViewCommands.afterApply(command)
    }

    override fun setPhoneTextChanger(phoneNumberFormatter: PhoneNumberFormatter) {
        val command = SetPhoneTextChangerCommand(phoneNumberFormatter)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.setPhoneTextChanger(phoneNumberFormatter)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAgencyName(name: String) {
        val command = SetAgencyNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.setAgencyName(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAgencyNotSelectedError() {
        val command = ShowAgencyNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.showAgencyNotSelectedError()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearAgencyNotSelectedError() {
        val command = ClearAgencyNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.clearAgencyNotSelectedError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showInvalidPhoneError() {
        val command = ShowInvalidPhoneErrorCommand()
        mViewCommands.beforeApply(command)

        // For this one-shot error, skipping afterApply when no view is attached leaves the command
        // queued, so it is shown once on the next attach; with views present, afterApply drops it
        // after delivery.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.showInvalidPhoneError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyAddressError() {
        val command = ShowEmptyAddressErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.showEmptyAddressError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyRealtorError() {
        val command = ShowEmptyRealtorErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.showEmptyRealtorError()
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // A later call replaces the earlier queued one, so calling with true then false replays
        // only false to a reattached view.
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // The command holds a reference to ui, so a reattached view is filled from the same
        // object.
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag; AddToEndSingleStrategy removes any queued command of the
     * same class before adding this one, so setting ticket 5 and then 7 replays only 7.
     */
    inner class SetTopBarInfoCommand(val ticketId: Long, val ticketType: String) : ViewCommand<CreateAgencyShowByObjectView>(
            "setTopBarInfo",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.setTopBarInfo(ticketId, ticketType)
        }
    }

    inner class SetPhoneTextChangerCommand(val phoneNumberFormatter: PhoneNumberFormatter) : ViewCommand<CreateAgencyShowByObjectView>(
            "setPhoneTextChanger",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.setPhoneTextChanger(phoneNumberFormatter)
        }
    }

    inner class SetAgencyNameCommand(val name: String) : ViewCommand<CreateAgencyShowByObjectView>(
            "setAgencyName",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.setAgencyName(name)
        }
    }

    inner class ShowAgencyNotSelectedErrorCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "showAgencyNotSelectedError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.showAgencyNotSelectedError()
        }
    }

    /**
     * Show and clear are separate command classes, and each call moves its kind to the end of the
     * queue, so whichever of the two came last decides the state a reattached view ends in.
     */
    inner class ClearAgencyNotSelectedErrorCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "clearAgencyNotSelectedError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.clearAgencyNotSelectedError()
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * the error is not shown again after it reached a view.
     */
    inner class ShowInvalidPhoneErrorCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "showInvalidPhoneError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.showInvalidPhoneError()
        }
    }

    inner class ShowEmptyAddressErrorCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "showEmptyAddressError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.showEmptyAddressError()
        }
    }

    inner class ShowEmptyRealtorErrorCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "showEmptyRealtorError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.showEmptyRealtorError()
        }
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) : ViewCommand<CreateAgencyShowByObjectView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.changeButtonVisibility(visible)
        }
    }

    /**
     * Because clearFocus is kept with AddToEndSingleStrategy, a reattached view clears its focus
     * again during replay.
     */
    inner class ClearFocusCommand : ViewCommand<CreateAgencyShowByObjectView>(
            "clearFocus",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.clearFocus()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateAgencyShowByObjectView>(
            "fillAlert",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowByObjectView) {
            view.fillAlert(ui)
        }
    }
}
