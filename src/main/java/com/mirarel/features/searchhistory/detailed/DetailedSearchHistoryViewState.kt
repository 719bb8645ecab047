/*
 * Records every view call as a command object, forwards it to whichever views are attached, and
 * keeps a queue so a view attaching later is brought up to the current screen state. Each
 * interface method builds a command holding its arguments and lets the command's strategy update
 * the queue through beforeApply. If at least one view is attached, it then calls the same method
 * on each view and lets the strategy finish through afterApply. The inner command classes replay a
 * stored call onto a given view when the base class restores state. mViews and mViewCommands come
 * from MvpViewState and are shared by every method here.
 */
package com.mirarel.features.searchhistory.detailed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would a real screen
 * and cannot tell whether any view is attached.
 */
class `DetailedSearchHistoryView$$State` : MvpViewState<DetailedSearchHistoryView>(), DetailedSearchHistoryView {

    /**
     * Captures both flags at call time, and apply replays them unchanged, so a view attached later
     * receives the values from the most recent showSubscribe.
     */
    inner class ShowSubscribeCommand(val isCanSubscribe: Boolean, val isSubscribeOn: Boolean) : ViewCommand<DetailedSearchHistoryView>("showSubscribe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showSubscribe(isCanSubscribe, isSubscribeOn)
        }
    }

    override fun showSubscribe(isCanSubscribe: Boolean, isSubscribeOn: Boolean) {

        val command = ShowSubscribeCommand(isCanSubscribe, isSubscribeOn)
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view exists. Under AddToEndSingleStrategy this drops any earlier showSubscribe still in
        // the queue, leaving a single entry.
        mViewCommands.beforeApply(command)

        // With no attached views the method stops here, and the queued command waits to be
        // replayed on attach; afterApply is skipped in that case.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Calls the view method directly with the same arguments, rather than going through the
        // command's apply.
        mViews.forEach { it.showSubscribe(isCanSubscribe, isSubscribeOn) }

        // afterApply runs only after every attached view has handled the call; for
        // AddToEndSingleStrategy the entry stays queued for later attaches.
        mViewCommands.afterApply(command)

    }

    /**
     * Has no arguments, so only the fact that the call was made is kept; a second call replaces
     * the first in the queue.
     */
    inner class ShowExistingSubscriptionInfoCommand : ViewCommand<DetailedSearchHistoryView>("showExistingSubscriptionInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showExistingSubscriptionInfo()
        }
    }

    override fun showExistingSubscriptionInfo() {

        val command = ShowExistingSubscriptionInfoCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showExistingSubscriptionInfo() }

        mViewCommands.afterApply(command)

    }

    /**
     * Example: setSwitcherChecked(true) followed by setSwitcherChecked(false) leaves only the
     * false command queued, so a re-attached view shows the switch off.
     */
    inner class SetSwitcherCheckedCommand(val isChecked: Boolean) : ViewCommand<DetailedSearchHistoryView>("setSwitcherChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.setSwitcherChecked(isChecked)
        }
    }

    override fun setSwitcherChecked(isChecked: Boolean) {

        val command = SetSwitcherCheckedCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setSwitcherChecked(isChecked) }

        mViewCommands.afterApply(command)

    }

    /**
     * ticketInfo may be null, and it is stored and forwarded as null without any check.
     */
    inner class ShowSubscribeTicketInfoCommand(val ticketInfo: String?) : ViewCommand<DetailedSearchHistoryView>("showSubscribeTicketInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showSubscribeTicketInfo(ticketInfo)
        }
    }

    override fun showSubscribeTicketInfo(ticketInfo: String?) {

        val command = ShowSubscribeTicketInfoCommand(ticketInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showSubscribeTicketInfo(ticketInfo) }

        mViewCommands.afterApply(command)

    }

    /**
     * Only the list from the latest showData is replayed, because earlier showData commands are
     * removed from the queue when this one is added.
     */
    inner class ShowDataCommand(val parameters: List<ScreenElement>) : ViewCommand<DetailedSearchHistoryView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showData(parameters)
        }
    }

    override fun showData(parameters: List<ScreenElement>) {

        val command = ShowDataCommand(parameters)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showData(parameters) }

        mViewCommands.afterApply(command)

    }

    inner class SetBottomButtonTextCommand(val buttonText: String) : ViewCommand<DetailedSearchHistoryView>("setBottomButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.setBottomButtonText(buttonText)
        }
    }

    override fun setBottomButtonText(buttonText: String) {

        val command = SetBottomButtonTextCommand(buttonText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setBottomButtonText(buttonText) }

        mViewCommands.afterApply(command)

    }

    /**
     * The only command built with OneExecutionStateStrategy. Once it has been applied to the
     * attached views, afterApply removes it from the queue, so a later attach does not show the
     * snackbar again.
     */
    inner class ShowSnackBarCommand(val messageRes: Int) : ViewCommand<DetailedSearchHistoryView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showSnackBar(messageRes)
        }
    }

    override fun showSnackBar(messageRes: Int) {

        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)

        // If no view is attached, the snackbar command remains queued and is shown once the next
        // view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showSnackBar(messageRes) }

        mViewCommands.afterApply(command)

    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<DetailedSearchHistoryView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {

        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.fillAlert(ui) }

        mViewCommands.afterApply(command)

    }

    /**
     * The Throwable is kept in the queue and replayed to later views until another showError
     * replaces it.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<DetailedSearchHistoryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {

        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showError(error) }

        mViewCommands.afterApply(command)

    }

    /**
     * Loader, error and data commands each hold their own queue entry. Queuing showLoader does not
     * remove a queued showError or showData, so a re-attached view receives all of them in the
     * order of their latest calls.
     */
    inner class ShowLoaderCommand : ViewCommand<DetailedSearchHistoryView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showLoader()
        }
    }

    override fun showLoader() {

        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showLoader() }

        mViewCommands.afterApply(command)

    }

    inner class ShowImpossibleCreateDemandCommand : ViewCommand<DetailedSearchHistoryView>("showImpossibleCreateDemand", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showImpossibleCreateDemand()
        }
    }

    override fun showImpossibleCreateDemand() {

        val command = ShowImpossibleCreateDemandCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showImpossibleCreateDemand() }

        mViewCommands.afterApply(command)

    }

    /**
     * Replaces only an earlier showTicketDemand; a queued showSubscribeTicketInfo with its own
     * ticketInfo stays and is replayed as well.
     */
    inner class ShowTicketDemandCommand(val ticketInfo: String?) : ViewCommand<DetailedSearchHistoryView>("showTicketDemand", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showTicketDemand(ticketInfo)
        }
    }

    override fun showTicketDemand(ticketInfo: String?) {

        val command = ShowTicketDemandCommand(ticketInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showTicketDemand(ticketInfo) }

        mViewCommands.afterApply(command)

    }

    /**
     * The show and clear error commands are separate kinds, so calling clear does not remove a
     * queued show. Both replay, in the order of their latest calls.
     */
    inner class ShowTicketDemandsNotSelectedErrorCommand : ViewCommand<DetailedSearchHistoryView>("showTicketDemandsNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.showTicketDemandsNotSelectedError()
        }
    }

    override fun showTicketDemandsNotSelectedError() {

        val command = ShowTicketDemandsNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showTicketDemandsNotSelectedError() }

        mViewCommands.afterApply(command)

    }

    /**
     * Example: show, then clear, queues show before clear, so a re-attached view ends with the
     * error cleared; clear, then show, leaves it displayed.
     */
    inner class ClearTicketDemandsNotSelectedErrorCommand : ViewCommand<DetailedSearchHistoryView>("clearTicketDemandsNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.clearTicketDemandsNotSelectedError()
        }
    }

    override fun clearTicketDemandsNotSelectedError() {

        val command = ClearTicketDemandsNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.clearTicketDemandsNotSelectedError() }

        mViewCommands.afterApply(command)

    }

    /**
     * hideSubscribe is separate from showSubscribe, so both can sit in the queue. Whichever was
     * called last comes later in the queue and wins on replay.
     */
    inner class HideSubscribeCommand : ViewCommand<DetailedSearchHistoryView>("hideSubscribe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedSearchHistoryView) {
            view.hideSubscribe()
        }
    }

    override fun hideSubscribe() {

        val command = HideSubscribeCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.hideSubscribe() }

        mViewCommands.afterApply(command)

    }

}
