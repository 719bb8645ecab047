/*
 * Records every call on EstateCharacteristicsView as a command object and forwards it to each
 * attached view, so a view that attaches later can have the screen's state replayed. Each
 * overriding method builds its command and passes it to mViewCommands.beforeApply, where the
 * command's strategy places it in the stored queue. The method then calls the same method on every
 * view in mViews, followed by afterApply. With no view attached, the method returns before
 * afterApply, so the command only stays queued. AddToEndSingleStrategy keeps one entry per command
 * class, moved to the end on each call, while OneExecutionStateStrategy commands reach a view once
 * and then leave the queue.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.estate.EstateStatus
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.estate.EstateUi
import com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsErrorPositions
import java.util.Date

/**
 * Presenter code uses this object as if it were the view, while MvpViewState attaches and detaches
 * the real views in mViews and replays the stored commands to a view when it attaches.
 */
class `EstateCharacteristicsView$$State`: MvpViewState<EstateCharacteristicsView>(), EstateCharacteristicsView {


    /**
     * Uses AddToEndSingleStrategy, unlike the price, area and land-area errors, so this error
     * stays in the queue and is shown again whenever a view re-attaches, while those others are
     * delivered once.
     */
    override fun showEmptySuspendedDateError() {
        val command = ShowEmptySuspendedDateErrorCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached, and the strategy decides whether an older command of the same kind is dropped.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued and reaches the next
        // view that attaches, while an AddToEndSingleStrategy command just waits as stored state.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the call with the same arguments, in mViews iteration order.
        for (view in mViews) {
            view.showEmptySuspendedDateError()
        }
        // For OneExecutionStateStrategy commands, afterApply removes the delivered command, while
        // for AddToEndSingleStrategy it leaves the queue as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * If this is called with estate A and then estate B while no view is attached, the queue keeps
     * only the ShowEstateCommand holding B, so an attaching view is filled with B and its
     * currency, never A.
     */
    override fun showEstate(estate: EstateUi, currency: Currency) {
        val command = ShowEstateCommand(estate, currency)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEstate(estate, currency)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The selector request stays in the queue after it is shown, so each later attach calls
     * showStatusDialogSelector again with the saved options and currentStatus.
     */
    override fun showStatusDialogSelector(
        options: List<EstateStatus>,
        currentStatus: EstateStatus
    ) {
        val command = ShowStatusDialogSelectorCommand(options, currentStatus)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showStatusDialogSelector(options, currentStatus)
        }
        mViewCommands.afterApply(command)
    }

    override fun showReasonBlock(isSuspendedStatus: Boolean) {
        val command = ShowReasonBlockCommand(isSuspendedStatus)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showReasonBlock(isSuspendedStatus)
        }
        mViewCommands.afterApply(command)
    }

    override fun showNewStatus(status: EstateStatus) {
        val command = ShowNewStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNewStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    override fun suspendedDateChanged(suspendedDate: Date) {
        val command = SuspendedDateChangedCommand(suspendedDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.suspendedDateChanged(suspendedDate)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInvalidReasonError() {
        val command = ShowInvalidReasonErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInvalidReasonError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showReason(reason: String) {
        val command = ShowReasonCommand(reason)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showReason(reason)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Loader and error are separate command classes, so both can be stored at once, and replay
     * follows queue order. For example, showLoader, showError, showLoader leaves ShowErrorCommand
     * ahead of ShowLoaderCommand, so an attaching view gets the error first and the loader last.
     */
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

    /**
     * The Throwable itself is kept in the command and handed to each view that attaches later.
     */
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

    /**
     * Only the latest flag is stored: calling with false and then true leaves one
     * ChangeButtonVisibilityCommand with visible = true.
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

    /**
     * If no view is attached, the command stays queued after the early return, so an attaching
     * view gets the price error once, after which afterApply removes it.
     */
    override fun showEmptyPriceError() {
        val command = ShowEmptyPriceErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyPriceError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyAreaError() {
        val command = ShowEmptyAreaErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyAreaError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyLandAreaError() {
        val command = ShowEmptyLandAreaErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyLandAreaError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares OneExecutionStateStrategy with the price, area and land-area errors, so if one of
     * those and then this are called with no view attached, the next view gets both once, in that
     * order.
     */
    override fun scrollToPosition(errorPosition: EstateCharacteristicsErrorPositions) {
        val command = ScrollToPositionCommand(errorPosition)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.scrollToPosition(errorPosition)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The picker request is one-shot, so a view that attaches after it was delivered does not open
     * the picker again, because afterApply removed the command.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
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
     * Each command keeps the arguments of the call that created it and replays them through apply;
     * the string is the command's tag, and the class given sets its queue strategy.
     */
    inner class SuspendedDateChangedCommand(val suspendedDate: Date): ViewCommand<EstateCharacteristicsView>("suspendedDateChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.suspendedDateChanged(suspendedDate)
        }
    }

    inner class ShowNewStatusCommand(val status: EstateStatus): ViewCommand<EstateCharacteristicsView>("showNewStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showNewStatus(status)
        }
    }

    inner class ShowReasonBlockCommand(val isSuspendedStatus: Boolean): ViewCommand<EstateCharacteristicsView>("showReasonBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showReasonBlock(isSuspendedStatus)
        }
    }

    inner class ShowInvalidReasonErrorCommand: ViewCommand<EstateCharacteristicsView>("showInvalidReasonError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showInvalidReasonError()
        }
    }

    inner class ShowReasonCommand(val reason: String): ViewCommand<EstateCharacteristicsView>("showReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showReason(reason)
        }
    }

    inner class ShowEstateCommand(val estate: EstateUi, val currency: Currency): ViewCommand<EstateCharacteristicsView>("showEstate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEstate(estate, currency)
        }
    }

    inner class ShowStatusDialogSelectorCommand(val options: List<EstateStatus>, val currentStatus: EstateStatus): ViewCommand<EstateCharacteristicsView>("showStatusDialogSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showStatusDialogSelector(options, currentStatus)
        }
    }

    /**
     * One-shot command: OneExecutionStateStrategy appends it and drops it after delivery, unlike
     * the AddToEndSingleStrategy commands, which stay stored.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date): ViewCommand<EstateCharacteristicsView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }

    inner class ShowEmptyPriceErrorCommand: ViewCommand<EstateCharacteristicsView>("showEmptyPriceError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyPriceError()
        }
    }

    inner class ScrollToPositionCommand(val errorPosition: EstateCharacteristicsErrorPositions): ViewCommand<EstateCharacteristicsView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.scrollToPosition(errorPosition)
        }
    }

    inner class ShowEmptySuspendedDateErrorCommand: ViewCommand<EstateCharacteristicsView>("showEmptySuspendedDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptySuspendedDateError()
        }
    }

    inner class ShowEmptyAreaErrorCommand: ViewCommand<EstateCharacteristicsView>("showEmptyAreaError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyAreaError()
        }
    }

    inner class ShowEmptyLandAreaErrorCommand: ViewCommand<EstateCharacteristicsView>("showEmptyLandAreaError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyLandAreaError()
        }
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean): ViewCommand<EstateCharacteristicsView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.changeButtonVisibility(visible)
        }
    }

    inner class ClearFocusCommand: ViewCommand<EstateCharacteristicsView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.clearFocus()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi): ViewCommand<EstateCharacteristicsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Only the most recent error is stored, because the strategy drops any older ShowErrorCommand
     * when a new one is added.
     */
    inner class ShowErrorCommand(val error: Throwable): ViewCommand<EstateCharacteristicsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showError(error)
        }
    }

    /**
     * Carries no argument, and with AddToEndSingleStrategy at most one loader command is stored at
     * a time.
     */
    inner class ShowLoaderCommand: ViewCommand<EstateCharacteristicsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showLoader()
        }
    }
}
