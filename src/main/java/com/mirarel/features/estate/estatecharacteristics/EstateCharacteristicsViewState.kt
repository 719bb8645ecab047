/*
 * Implements the view contract as a replaying proxy. Each call wraps its arguments in a
 * ViewCommand, records it in mViewCommands, then forwards the call to every attached view. A newly
 * attached view is replayed from the recorded queue, so a recreated screen gets its state back.
 * Each command's strategy decides what stays queued: AddToEndSingle drops any earlier command of
 * the same class and appends the new one. OneExecutionState appends the command, and afterApply
 * removes it once it has been delivered. mViews and mViewCommands come from MvpViewState and are
 * shared by every method here.
 */
package com.mirarel.features.estate.estatecharacteristics

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.currency.CommonCurrency
import com.core.models.space.data.objects.ui.ObjectEditCharacteristicsUi
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Every override follows the same order: create the command, call beforeApply, return early when
 * no view is attached, call each view, then call afterApply. The early return skips afterApply,
 * which leaves a one-shot command queued until a view attaches. Example: with no views,
 * showLoader(), showError(e1), showLoader() leaves [ShowErrorCommand(e1), ShowLoaderCommand],
 * because the second loader command displaced the first; a view attached later sees the error and
 * then the loader.
 */
class `EstateCharacteristicsView$$State` : MvpViewState<EstateCharacteristicsView>(), EstateCharacteristicsView {
    /**
     * Being AddToEndSingle, this error stays queued after it is shown and is shown again to each
     * view attached later; only another call of the same method replaces it.
     */
    inner class ShowEmptySuspendedDateErrorCommand :
        ViewCommand<EstateCharacteristicsView>("showEmptySuspendedDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptySuspendedDateError()
        }
    }

    /**
     * Keeps the estate and currency references passed in; a replay hands those same objects to the
     * view, not a snapshot taken at call time.
     */
    inner class SetContentCommand(
        val estate: ObjectEditCharacteristicsUi,
        val currency: CommonCurrency
    ) : ViewCommand<EstateCharacteristicsView>("setContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.setContent(estate, currency)
        }
    }

    inner class ShowEstateCommand :
        ViewCommand<EstateCharacteristicsView>("showEstate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEstate()
        }
    }

    /**
     * Although it opens a dialog, this command is AddToEndSingle, so the selector is shown again,
     * with the same options and currentStatus, to a view attached later.
     */
    inner class ShowStatusDialogSelectorCommand(
        val options: List<TicketStatus>,
        val currentStatus: TicketStatus
    ) : ViewCommand<EstateCharacteristicsView>("showStatusDialogSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showStatusDialogSelector(options, currentStatus)
        }
    }

    inner class ShowReasonBlockCommand(
        val status: TicketStatus
    ) : ViewCommand<EstateCharacteristicsView>("showReasonBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showReasonBlock(status)
        }
    }

    inner class ShowNewStatusCommand(
        val status: TicketStatus
    ) : ViewCommand<EstateCharacteristicsView>("showNewStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showNewStatus(status)
        }
    }

    /**
     * Only the latest suspended date is kept for replay; earlier dates are dropped from the queue.
     */
    inner class SuspendedDateChangedCommand(
        val suspendedDate: Date
    ) : ViewCommand<EstateCharacteristicsView>("suspendedDateChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.suspendedDateChanged(suspendedDate)
        }
    }

    inner class ShowInvalidReasonErrorCommand :
        ViewCommand<EstateCharacteristicsView>("showInvalidReasonError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showInvalidReasonError()
        }
    }

    inner class ShowReasonCommand(
        val reason: String
    ) : ViewCommand<EstateCharacteristicsView>("showReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showReason(reason)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<EstateCharacteristicsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showLoader()
        }
    }

    /**
     * ShowLoaderCommand and ShowErrorCommand are different classes, so neither displaces the
     * other; both can stay queued and are replayed in the order they were last issued.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<EstateCharacteristicsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<EstateCharacteristicsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * clearFocus is queued too, so each re-attached view also has its focus cleared when the queue
     * is replayed.
     */
    inner class ClearFocusCommand :
        ViewCommand<EstateCharacteristicsView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.clearFocus()
        }
    }

    inner class ChangeButtonVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<EstateCharacteristicsView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.changeButtonVisibility(visible)
        }
    }

    /**
     * The override declares no default; it inherits true from the interface, and the command
     * records the value actually used.
     */
    inner class ShowGenerateDescriptionLoaderCommand(
        val isLoading: Boolean
    ) : ViewCommand<EstateCharacteristicsView>("showGenerateDescriptionLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showGenerateDescriptionLoader(isLoading)
        }
    }

    inner class SetEnabledDescriptionButtonCommand(
        val isEnabled: Boolean
    ) : ViewCommand<EstateCharacteristicsView>("setEnabledDescriptionButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.setEnabledDescriptionButton(isEnabled)
        }
    }

    /**
     * A null timer text is stored and replayed like any other value, so a later non-null call
     * replaces it and vice versa.
     */
    inner class SetGenerateDescriptionTimerCommand(
        val regenerateTimerText: SpannableStringBuilder?
    ) : ViewCommand<EstateCharacteristicsView>("setGenerateDescriptionTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.setGenerateDescriptionTimer(regenerateTimerText)
        }
    }

    /**
     * This command and the three below use OneExecutionState: each is queued only while no view is
     * attached, delivered once, then removed and never replayed.
     */
    inner class ShowEmptyPriceErrorCommand :
        ViewCommand<EstateCharacteristicsView>("showEmptyPriceError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyPriceError()
        }
    }

    inner class ShowEmptyAreaErrorCommand :
        ViewCommand<EstateCharacteristicsView>("showEmptyAreaError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyAreaError()
        }
    }

    inner class ShowEmptyLandAreaErrorCommand :
        ViewCommand<EstateCharacteristicsView>("showEmptyLandAreaError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showEmptyLandAreaError()
        }
    }

    /**
     * errorPosition is passed through unchanged; the view receives the enum, for example AREA, and
     * not its positionOnUi value 3.
     */
    inner class ScrollToPositionCommand(
        val errorPosition: EstateCharacteristicsErrorPositions
    ) : ViewCommand<EstateCharacteristicsView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.scrollToPosition(errorPosition)
        }
    }

    /**
     * Both dates travel together in one command, so a queued picker request opens with the pair
     * from the same call.
     */
    inner class ShowDatePickerCommand(
        val selectedDate: Date,
        val minDate: Date
    ) : ViewCommand<EstateCharacteristicsView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateCharacteristicsView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }

    /**
     * The null-or-empty check runs after beforeApply, so the command is recorded even when no view
     * can receive it yet.
     */
    override fun showEmptySuspendedDateError() {
        val command = ShowEmptySuspendedDateErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Views are called directly with the arguments rather than through command.apply; both
        // paths end in the same view method.
        for (view in mViews) {
            view.showEmptySuspendedDateError()
        }

        // afterApply runs only after delivery; for AddToEndSingle it leaves the queue unchanged,
        // so this command stays for replay.
        mViewCommands.afterApply(command)
    }

    override fun setContent(estate: ObjectEditCharacteristicsUi, currency: CommonCurrency) {
        val command = SetContentCommand(estate, currency)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setContent(estate, currency)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEstate() {
        val command = ShowEstateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstate()
        }

        mViewCommands.afterApply(command)
    }

    override fun showStatusDialogSelector(options: List<TicketStatus>, currentStatus: TicketStatus) {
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

    override fun showReasonBlock(status: TicketStatus) {
        val command = ShowReasonBlockCommand(status)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showReasonBlock(status)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaces the previous ShowNewStatusCommand but not a queued ShowReasonBlockCommand, so after
     * a status change both the new status and the last reason block replay.
     */
    override fun showNewStatus(status: TicketStatus) {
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

    /**
     * The reason string is queued as given, an empty one included; a replay shows the last reason
     * passed.
     */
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
     * Each call replaces the queued error with the new Throwable; a view attached later sees only
     * the latest one.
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

    /**
     * The alert model is kept by reference and applied again to each re-attached view until the
     * next fillAlert call.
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
     * Only the last visibility value survives, so a replay does not step through earlier true and
     * false calls.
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

    override fun showGenerateDescriptionLoader(isLoading: Boolean) {
        val command = ShowGenerateDescriptionLoaderCommand(isLoading)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showGenerateDescriptionLoader(isLoading)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEnabledDescriptionButton(isEnabled: Boolean) {
        val command = SetEnabledDescriptionButtonCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEnabledDescriptionButton(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setGenerateDescriptionTimer(regenerateTimerText: SpannableStringBuilder?) {
        val command = SetGenerateDescriptionTimerCommand(regenerateTimerText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGenerateDescriptionTimer(regenerateTimerText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With a view attached, the command is added and removed within this call; with none attached,
     * the early return keeps it queued for the next attach.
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
     * A picker request made while no view is attached opens once on the next attach and is then
     * dropped, so later attaches do not reopen it.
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
}
