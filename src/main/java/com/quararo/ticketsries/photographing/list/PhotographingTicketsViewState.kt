/*
 * Passes each call of the tickets view contract to every attached view and also records it as a
 * command, so a view that attaches later gets the current screen state replayed. Each method
 * builds a command and hands it to mViewCommands.beforeApply so its strategy can queue it. It then
 * runs the call on each attached view and ends with afterApply. The whole-list states share one
 * tag with a tag-based strategy, the date and paging states use AddToEndSingleStrategy, and the
 * date picker is a one-shot command. The inner command classes only replay their stored arguments
 * onto a view.
 */
package com.quararo.ticketsries.photographing.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.quararo.ticketsries.data.photographing.PhotographingTicketPreviewUi
import java.util.Date

/**
 * Every interface method needs an override here plus a command class; an override that skipped the
 * command would reach attached views but never be replayed to a later one.
 */
class `PhotographingTicketsView$$State` : MvpViewState<PhotographingTicketsView>(), PhotographingTicketsView {

    override fun showTickets(tickets: List<PhotographingTicketPreviewUi>) {
        val command = ShowTicketsCommand(tickets)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached; that stored command is what an attaching view receives.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so any strategy that drops a command after it has
        // run keeps this one pending for the next view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTickets(tickets)
        }

        // afterApply is called only after the command has run on the views; strategies that allow
        // a single execution remove the command from the queue at this point.
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDate(date: String) {
        // Example: showDate("a") then showDate("b") with no view attached; AddToEndSingleStrategy
        // removes the earlier ShowDateCommand, so an attaching view gets only "b".
        val command = ShowDateCommand(date)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDate(date)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageProgress() {
        // Show and hide use different command classes, so AddToEndSingleStrategy keeps one of
        // each; after showPageProgress then hidePageProgress both stay queued and are replayed in
        // that order, leaving the footer hidden.
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        // With OneExecutionStateStrategy the picker opens once: afterApply drops the command, so a
        // view attaching later does not reopen it. If no view is attached, the command waits, runs
        // on the next attach and is then dropped.
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Команды
     */
    inner class ShowTicketsCommand(
        val tickets: List<PhotographingTicketPreviewUi>
    ) : ViewCommand<PhotographingTicketsView>("PHOTOGRAPHING_TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        /**
         * apply is what the queue calls when replaying to an attaching view, so it must make the
         * same view call with the same arguments as the direct path in showTickets.
         */
        override fun apply(view: PhotographingTicketsView) {
            view.showTickets(tickets)
        }
    }

    /**
     * ShowTicketsCommand, this one and the next three all pass the tag "PHOTOGRAPHING_TICKETS_TAG"
     * with AddToEndSingleStrategyByTag, so a strategy keyed on the tag handles all five as one
     * group.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<PhotographingTicketsView>("PHOTOGRAPHING_TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showError(error)
        }
    }

    inner class ShowEmptyCommand : ViewCommand<PhotographingTicketsView>("PHOTOGRAPHING_TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showEmpty()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<PhotographingTicketsView>("PHOTOGRAPHING_TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showLoader()
        }
    }

    /**
     * hideProgress shares the whole-list tag, so it takes part in the same group as the loader it
     * hides rather than in the paging group.
     */
    inner class HideProgressCommand : ViewCommand<PhotographingTicketsView>("PHOTOGRAPHING_TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.hideProgress()
        }
    }

    /**
     * The date label uses the stock AddToEndSingleStrategy, which matches by command class, so the
     * whole-list commands never remove it.
     */
    inner class ShowDateCommand(
        val date: String
    ) : ViewCommand<PhotographingTicketsView>("showDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showDate(date)
        }
    }

    inner class ShowPageProgressCommand : ViewCommand<PhotographingTicketsView>("showPageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showPageProgress()
        }
    }

    /**
     * The stored Throwable is replayed to a later view as is; a repeated error call replaces it
     * rather than queuing a second one.
     */
    inner class ShowPageLoadingErrorCommand(
        val error: Throwable
    ) : ViewCommand<PhotographingTicketsView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageProgressCommand : ViewCommand<PhotographingTicketsView>("hidePageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.hidePageProgress()
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<PhotographingTicketsView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingTicketsView) {
            view.hidePageLoadingError()
        }
    }

    inner class ShowDatePickerCommand(
        val selectedDate: Date,
        val minDate: Date
    ) : ViewCommand<PhotographingTicketsView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        /**
         * apply passes the dates in interface order, selected date first and minimum date second,
         * the same as the direct call in showDatePicker.
         */
        override fun apply(view: PhotographingTicketsView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }
}
