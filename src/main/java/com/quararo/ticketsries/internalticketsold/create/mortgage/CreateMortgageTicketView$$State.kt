/*
 * Records every call the presenter makes on the mortgage ticket form and forwards it to the views
 * attached at that moment. The screen state calls (loader, content, render, assertion error, alert
 * and create button) use AddToEndSingleStrategy, so only the latest of each is kept for replay.
 * The three bottom-sheet calls use OneExecutionStateStrategy, so each runs once and is not
 * replayed to views that attach later.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.mortgage.CommunicationMethod
import com.core.models.mnemonics.ticket.TicketAssertion
import com.veltario.uikit.alert.AlertUi
import java.util.ArrayList

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `CreateMortgageTicketView$$State` : MvpViewState<CreateMortgageTicketView>(), CreateMortgageTicketView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply comes first so the command is queued even when no view is attached. The
        // early return then leaves it in the queue until a view attaches.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        // afterApply is where a strategy removes a command that must run only once;
        // AddToEndSingleStrategy commands stay queued.
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showContent()
        mViewCommands.afterApply(command)
    }

    /**
     * The whole form state travels in one call. Since the queue keeps only the last render, a view
     * that attaches later gets the newest state and not each intermediate one.
     */
    override fun render(state: CreateMortgageTicketState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.render(state)
        mViewCommands.afterApply(command)
    }

    /**
     * A later render does not take this command's place in the queue; only another
     * showAssertionError does.
     */
    override fun showAssertionError() {
        val command = ShowAssertionErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showAssertionError()
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    /**
     * On replay, the last flag wins. For example, calling true and then false leaves only the
     * false command in the queue.
     */
    override fun changeCreateButtonVisibility(visible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeCreateButtonVisibility(visible)
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the very list objects it was given, with no copy, so changes made to them
     * before the command runs would show up in the sheet.
     */
    override fun showCommunicationMethodBottomSheet(options: ArrayList<CommunicationMethod>, currentMethods: List<CommunicationMethod>) {
        val command = ShowCommunicationMethodBottomSheetCommand(options, currentMethods)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showCommunicationMethodBottomSheet(options, currentMethods)
        mViewCommands.afterApply(command)
    }

    override fun showPickTypeBottomSheet(items: PickTypeItems, currentItem: String) {
        val command = ShowPickTypeBottomSheetCommand(items, currentItem)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showPickTypeBottomSheet(items, currentItem)
        mViewCommands.afterApply(command)
    }

    override fun showTicketAssertionBottomSheet(items: List<TicketAssertion>, currentItem: TicketAssertion) {
        val command = ShowTicketAssertionBottomSheetCommand(items, currentItem)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTicketAssertionBottomSheet(items, currentItem)
        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag, and the class names the strategy that the queue applies to
     * this command.
     */
    inner class ShowLoaderCommand() :
        ViewCommand<CreateMortgageTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showLoader()
    }

    inner class ShowContentCommand() :
        ViewCommand<CreateMortgageTicketView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showContent()
    }

    inner class RenderCommand(@JvmField val state: CreateMortgageTicketState) :
        ViewCommand<CreateMortgageTicketView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.render(state)
    }

    inner class ShowAssertionErrorCommand() :
        ViewCommand<CreateMortgageTicketView>("showAssertionError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showAssertionError()
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<CreateMortgageTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.fillAlert(ui)
    }

    inner class ChangeCreateButtonVisibilityCommand(@JvmField val visible: Boolean) :
        ViewCommand<CreateMortgageTicketView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.changeCreateButtonVisibility(visible)
    }

    /**
     * OneExecutionStateStrategy: the sheet is shown once and the command is then dropped, so a
     * view that attaches later, for example after recreation, does not open it again.
     */
    inner class ShowCommunicationMethodBottomSheetCommand(@JvmField val options: ArrayList<CommunicationMethod>, @JvmField val currentMethods: List<CommunicationMethod>) :
        ViewCommand<CreateMortgageTicketView>("showCommunicationMethodBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showCommunicationMethodBottomSheet(options, currentMethods)
    }

    inner class ShowPickTypeBottomSheetCommand(@JvmField val items: PickTypeItems, @JvmField val currentItem: String) :
        ViewCommand<CreateMortgageTicketView>("showPickTypeBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showPickTypeBottomSheet(items, currentItem)
    }

    inner class ShowTicketAssertionBottomSheetCommand(@JvmField val items: List<TicketAssertion>, @JvmField val currentItem: TicketAssertion) :
        ViewCommand<CreateMortgageTicketView>("showTicketAssertionBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showTicketAssertionBottomSheet(items, currentItem)
    }
}
