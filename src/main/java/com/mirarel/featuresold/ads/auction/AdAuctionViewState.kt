/*
 * Records every AdAuctionView call as a command in a queue and forwards it to each attached view,
 * so a view that attaches later, for example after being recreated, is brought to the same state
 * by replaying the queue. Each override builds its command, passes it to the queue's beforeApply,
 * delivers it to all attached views and then calls afterApply. The nested command classes carry
 * the arguments and a strategy that decides how long they stay queued. Most use
 * AddToEndSingleStrategy and keep only their latest call, while fillAlert and showDatePicker run
 * once.
 */
package com.mirarel.featuresold.ads.auction

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Extends Moxy's MvpViewState, whose mViews holds the attached views and mViewCommands the replay
 * queue.
 */
open class `AdAuctionView$$State` : MvpViewState<AdAuctionView>(), AdAuctionView {

    override fun showLoader() {
        // The command is built first so the same instance can be queued by beforeApply and then
        // handed to afterApply.
        val command = ShowLoaderCommand()
        // Queueing happens before the view check, so a call made while no view is attached is
        // still kept for replay; under AddToEndSingleStrategy any earlier ShowLoaderCommand is
        // removed and this one goes to the end of the queue.
        mViewCommands.beforeApply(command)

        // With no attached views there is nothing to update now, so the method returns without
        // afterApply and the queued command waits for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly; the queue only serves views that attach later.
        for (view in mViews) {
            view.showLoader()
        }

        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the state stays
        // replayable.
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        // ShowContentCommand and ShowLoaderCommand are different classes, so both stay queued and
        // replay in the order of their last calls. Example: showLoader, showContent, showLoader
        // leaves the queue as Content then Loader, so a reattached view ends up showing the
        // loader.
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

    override fun showPromotion(value: String) {
        // The string is stored in the command, so a replay passes the exact text sent last rather
        // than a recomputed one.
        val command = ShowPromotionCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPromotion(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBet(value: String) {
        val command = ShowBetCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBet(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCancelAuction() {
        // showCancelAuction and hideCancelAuction are separate command classes, so both stay
        // queued and whichever was called last runs last on replay, deciding what a reattached
        // view shows.
        val command = ShowCancelAuctionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCancelAuction()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideCancelAuction() {
        val command = HideCancelAuctionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideCancelAuction()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBetValue(value: String) {
        val command = ShowBetValueCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBetValue(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStartDate(value: String) {
        val command = ShowStartDateCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStartDate(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEndDate(value: String) {
        val command = ShowEndDateCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEndDate(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitleMessageButton(value: String) {
        val command = ShowTitleMessageButtonCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitleMessageButton(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorAuction(error: Throwable) {
        // The Throwable is kept under AddToEndSingleStrategy, so the latest error is shown again
        // each time a view attaches.
        val command = ShowErrorAuctionCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorAuction(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        // ClearFocusCommand stays queued like the others, so focus is cleared again on every
        // attach.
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

    override fun showStepError() {
        val command = ShowStepErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStepError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showStartDateError() {
        // Each error kind has its own command class, so start date, end date, bet and step errors
        // can all be queued at once and each replays independently.
        val command = ShowStartDateErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStartDateError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEndDateError() {
        val command = ShowEndDateErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEndDateError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBetError() {
        val command = ShowBetErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBetError()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // fillAlert uses OneExecutionStateStrategy: once an attached view has run it, afterApply
        // removes it, so the alert is not filled again on reattach.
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

    override fun showDatePicker(selectedDate: Date?, minDate: Date?, maxDate: Date?) {
        // Same one-shot rule as fillAlert; if no view is attached, the command stays queued and
        // opens the picker on the next attach.
        val command = ShowDatePickerCommand(selectedDate, minDate, maxDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate, maxDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class are handed to ViewCommand; AddToEndSingleStrategy matches
     * earlier commands by class, and apply is what the queue calls when replaying onto a newly
     * attached view.
     */
    inner class ShowContentCommand : ViewCommand<AdAuctionView>(
            "showContent",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showContent()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<AdAuctionView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showLoader()
        }
    }

    inner class ShowPromotionCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showPromotion",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showPromotion(value)
        }
    }

    inner class ShowBetCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showBet",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showBet(value)
        }
    }

    inner class ShowCancelAuctionCommand : ViewCommand<AdAuctionView>(
            "showCancelAuction",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showCancelAuction()
        }
    }

    inner class HideCancelAuctionCommand : ViewCommand<AdAuctionView>(
            "hideCancelAuction",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.hideCancelAuction()
        }
    }

    inner class ShowBetValueCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showBetValue",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showBetValue(value)
        }
    }

    inner class ShowStartDateCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showStartDate",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showStartDate(value)
        }
    }

    inner class ShowEndDateCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showEndDate",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showEndDate(value)
        }
    }

    inner class ShowTitleMessageButtonCommand(
            val value: String
    ) : ViewCommand<AdAuctionView>(
            "showTitleMessageButton",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showTitleMessageButton(value)
        }
    }

    inner class ShowErrorAuctionCommand(
            val error: Throwable
    ) : ViewCommand<AdAuctionView>(
            "showErrorAuction",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showErrorAuction(error)
        }
    }

    inner class ClearFocusCommand : ViewCommand<AdAuctionView>(
            "clearFocus",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.clearFocus()
        }
    }

    inner class ShowStepErrorCommand : ViewCommand<AdAuctionView>(
            "showStepError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showStepError()
        }
    }

    inner class ShowStartDateErrorCommand : ViewCommand<AdAuctionView>(
            "showStartDateError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showStartDateError()
        }
    }

    inner class ShowEndDateErrorCommand : ViewCommand<AdAuctionView>(
            "showEndDateError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showEndDateError()
        }
    }

    inner class ShowBetErrorCommand : ViewCommand<AdAuctionView>(
            "showBetError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showBetError()
        }
    }

    /**
     * OneExecutionStateStrategy makes the queue drop this command after it has been applied to
     * attached views.
     */
    inner class FillAlertCommand(
            val ui: AlertUi
    ) : ViewCommand<AdAuctionView>(
            "fillAlert",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.fillAlert(ui)
        }
    }

    /**
     * Stores the selected, minimum and maximum dates, any of which may be null, so apply hands the
     * exact values to a view that attaches before the command has run.
     */
    inner class ShowDatePickerCommand(
        val selectedDate: Date?,
        val minDate: Date?,
        val maxDate: Date?
    ) : ViewCommand<AdAuctionView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AdAuctionView) {
            viewImpl.showDatePicker(selectedDate, minDate, maxDate)
        }
    }
}
