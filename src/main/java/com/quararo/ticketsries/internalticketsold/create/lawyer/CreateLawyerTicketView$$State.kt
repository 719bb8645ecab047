/*
 * Sits between the presenter and any attached screens for the lawyer ticket form, recording each
 * view call as a command object before passing it on. Every override builds a command and hands it
 * to the command queue (mViewCommands). It then calls the same method on every attached view
 * (mViews) and finally lets the queue react to the delivery. The queue works by the Moxy strategy
 * named in each command. AddToEndSingleStrategy keeps only the newest command of a class, so it
 * can restore a screen's settled state. OneExecutionStateStrategy delivers events such as pickers,
 * errors and scrolling once, then drops them.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesType
import java.util.Date

/**
 * Implements CreateLawyerTicketView itself, so the presenter can call it as if it were the screen.
 * Through the inherited MvpViewState, any commands still queued are replayed to a view when it
 * attaches, for example after the screen is recreated.
 */
class `CreateLawyerTicketView$$State` : MvpViewState<CreateLawyerTicketView>(), CreateLawyerTicketView {
    /**
     * Shows the pattern every override in this class follows. beforeApply first lets the command's
     * strategy rearrange the queue; for AddToEndSingleStrategy, that removes any older
     * SetTicketStateCommand and appends this one. The call then reaches whichever views are
     * attached.
     */
    override fun setTicketState() {
        val command = SetTicketStateCommand()
        mViewCommands.beforeApply(command)
        // With no attached view, the method returns before afterApply, so the command stays
        // queued. It then reaches the next view that attaches, even when its strategy would
        // otherwise drop it after delivery.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTicketState()
        }
        // Runs only after a real delivery. For the AddToEndSingleStrategy commands it leaves the
        // queue as it is, so a later view still gets this state. For OneExecutionStateStrategy
        // commands, this is where the command is removed.
        mViewCommands.afterApply(command)
    }

    override fun setOtherAgencyState() {
        val command = SetOtherAgencyStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setOtherAgencyState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list it was given, and that same list is what a later view receives on
     * replay.
     */
    override fun setDocuments(documents: List<String>) {
        val command = SetDocumentsCommand(documents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDocuments(documents)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSumHint(hint: String) {
        val command = SetSumHintCommand(hint)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSumHint(hint)
        }
        mViewCommands.afterApply(command)
    }

    override fun setAgency(name: String) {
        val command = SetAgencyCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAgency(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The newest id wins on replay. setTicketId(5) then setTicketId(9), both with no view
     * attached, leaves only the command for 9 in the queue.
     */
    override fun setTicketId(id: Long) {
        val command = SetTicketIdCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTicketId(id)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy compares command classes, not arguments. A setDate for one dateField
     * followed by a setDate for another therefore leaves only the second SetDateCommand queued,
     * and only that field is restored on replay.
     */
    override fun setDate(date: String, dateField: CreateLawyerTicketPresenter.DateField) {
        val command = SetDateCommand(date, dateField)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDate(date, dateField)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTime(time: String) {
        val command = SetTimeCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTime(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowActualCostCommand and HideActualCostCommand are different classes, so each can sit in
     * the queue at once. Calling show, hide, then show again leaves hide followed by show, and a
     * view that attaches later ends up with the cost visible.
     */
    override fun showActualCost() {
        val command = ShowActualCostCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showActualCost()
        }
        mViewCommands.afterApply(command)
    }

    override fun showActualValueCost(value: String) {
        val command = ShowActualValueCostCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showActualValueCost(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three flags travel together in one command, so the newest call replaces the older one as
     * a whole. Flags from an earlier call are never merged in.
     */
    override fun showDetermineParams(isMainDocument: Boolean, isPreliminaryDocument: Boolean, showInCity: Boolean) {
        val command = ShowDetermineParamsCommand(isMainDocument, isPreliminaryDocument, showInCity)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDetermineParams(isMainDocument, isPreliminaryDocument, showInCity)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideActualCost() {
        val command = HideActualCostCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideActualCost()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot event. With a view attached, it opens the picker and then leaves the queue in
     * afterApply. With none attached, it waits in the queue and opens once on the next attach.
     */
    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    override fun showNotSelectedTicketError() {
        val command = ShowNotSelectedTicketErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedTicketError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showNotSelectedActualCostError() {
        val command = ShowNotSelectedActualCostErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedActualCostError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends without removing earlier entries. Two calls for different
     * dateField values made while no view is attached both stay queued, and both errors are shown
     * on attach in call order.
     */
    override fun showNotSelectedDateError(dateField: CreateLawyerTicketPresenter.DateField) {
        val command = ShowNotSelectedDateErrorCommand(dateField)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedDateError(dateField)
        }
        mViewCommands.afterApply(command)
    }

    override fun showNotSelectedTimeError() {
        val command = ShowNotSelectedTimeErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedTimeError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The invalid-time error and clearTimeError are separate one-shot commands. A queued error is
     * not removed by a later clear: both replay in the order they were called, so the view sees
     * the error and then the clear.
     */
    override fun showInvalidTimeError() {
        val command = ShowInvalidTimeErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInvalidTimeError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Clearing is itself one-shot. Once it reaches a view it is not kept, so a view that attaches
     * afterwards does not receive it.
     */
    override fun clearTimeError() {
        val command = ClearTimeErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearTimeError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showNotSelectedAgencyError() {
        val command = ShowNotSelectedAgencyErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedAgencyError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showNotSelectedDocumentsError() {
        val command = ShowNotSelectedDocumentsErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotSelectedDocumentsError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The nullable selection is passed to the view unchanged. A null selected value is replayed as
     * null.
     */
    override fun showDeterminationSharedDialog(values: List<SharesType>, selected: SharesType?) {
        val command = ShowDeterminationSharedDialogCommand(values, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDeterminationSharedDialog(values, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Back to AddToEndSingleStrategy, so the newest determine-type text is what a view that
     * attaches later sees.
     */
    override fun showDetermineType(value: String) {
        val command = ShowDetermineTypeCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDetermineType(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSubmittedPreliminary(value: String) {
        val command = ShowSubmittedPreliminaryCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSubmittedPreliminary(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One command class covers both true and false. The queue therefore holds at most one of them,
     * and it is always the latest value.
     */
    override fun showOnlineDeposit(showOnlineDeposit: Boolean) {
        val command = ShowOnlineDepositCommand(showOnlineDeposit)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showOnlineDeposit(showOnlineDeposit)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same rule as the other state setters: a later call replaces the earlier one in the queue,
     * whichever way the flag points.
     */
    override fun changeButtonVisibility(isVisible: Boolean) {
        val command = ChangeButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeNumberText(isBuyOrRent: Boolean) {
        val command = ChangeNumberTextCommand(isBuyOrRent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeNumberText(isBuyOrRent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Scrolling is one-shot. Once a view has scrolled, the position is not replayed to a view that
     * attaches later.
     */
    override fun scrollToPosition(errorPosition: CreateLawyerErrorPositions) {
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
     * Both dates are stored in the command and handed to the view unchanged, also when it is
     * replayed after waiting in the queue.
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
     * The string is the command's tag. AddToEndSingleStrategy finds older entries by command
     * class, so each state setter needs its own inner class for replacement to work.
     */
    inner class SetTicketStateCommand : ViewCommand<CreateLawyerTicketView>("setTicketState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setTicketState()
        }
    }

    /**
     * Both agency-state commands have their own class, so a queued setTicketState is not replaced
     * by setOtherAgencyState, and both may replay in order.
     */
    inner class SetOtherAgencyStateCommand : ViewCommand<CreateLawyerTicketView>("setOtherAgencyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setOtherAgencyState()
        }
    }

    inner class SetDocumentsCommand(val documents: List<String>) : ViewCommand<CreateLawyerTicketView>("setDocuments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setDocuments(documents)
        }
    }

    inner class SetSumHintCommand(val hint: String) : ViewCommand<CreateLawyerTicketView>("setSumHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setSumHint(hint)
        }
    }

    inner class SetAgencyCommand(val name: String) : ViewCommand<CreateLawyerTicketView>("setAgency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setAgency(name)
        }
    }

    inner class SetTicketIdCommand(val id: Long) : ViewCommand<CreateLawyerTicketView>("setTicketId", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setTicketId(id)
        }
    }

    /**
     * The command keeps both the date text and the field it belongs to, so a replay writes the
     * text into the right field.
     */
    inner class SetDateCommand(val date: String, val dateField: CreateLawyerTicketPresenter.DateField) : ViewCommand<CreateLawyerTicketView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setDate(date, dateField)
        }
    }

    inner class SetTimeCommand(val time: String) : ViewCommand<CreateLawyerTicketView>("setTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.setTime(time)
        }
    }

    inner class ShowActualCostCommand : ViewCommand<CreateLawyerTicketView>("showActualCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showActualCost()
        }
    }

    inner class ShowActualValueCostCommand(val value: String) : ViewCommand<CreateLawyerTicketView>("showActualValueCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showActualValueCost(value)
        }
    }

    /**
     * Holds the three flags exactly as they were passed to showDetermineParams.
     */
    inner class ShowDetermineParamsCommand(val isMainDocument: Boolean, val isPreliminaryDocument: Boolean, val showInCity: Boolean) : ViewCommand<CreateLawyerTicketView>("showDetermineParams", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showDetermineParams(isMainDocument, isPreliminaryDocument, showInCity)
        }
    }

    inner class HideActualCostCommand : ViewCommand<CreateLawyerTicketView>("hideActualCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.hideActualCost()
        }
    }

    /**
     * Uses OneExecutionStateStrategy rather than AddToEndSingleStrategy. A picker that was already
     * shown is not reopened when the screen attaches again.
     */
    inner class ShowTimePickerCommand(val time: Time) : ViewCommand<CreateLawyerTicketView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showTimePicker(time)
        }
    }

    inner class ShowNotSelectedTicketErrorCommand : ViewCommand<CreateLawyerTicketView>("showNotSelectedTicketError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedTicketError()
        }
    }

    inner class ShowNotSelectedActualCostErrorCommand : ViewCommand<CreateLawyerTicketView>("showNotSelectedActualCostError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedActualCostError()
        }
    }

    /**
     * The dateField is kept so that a queued error, when it is finally delivered, marks the same
     * field it was raised for.
     */
    inner class ShowNotSelectedDateErrorCommand(val dateField: CreateLawyerTicketPresenter.DateField) : ViewCommand<CreateLawyerTicketView>("showNotSelectedDateError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedDateError(dateField)
        }
    }

    inner class ShowNotSelectedTimeErrorCommand : ViewCommand<CreateLawyerTicketView>("showNotSelectedTimeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedTimeError()
        }
    }

    inner class ShowInvalidTimeErrorCommand : ViewCommand<CreateLawyerTicketView>("showInvalidTimeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showInvalidTimeError()
        }
    }

    /**
     * Shares the one-shot strategy with the error commands. Ordering between a queued error and
     * this clear therefore comes only from the order of the calls.
     */
    inner class ClearTimeErrorCommand : ViewCommand<CreateLawyerTicketView>("clearTimeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.clearTimeError()
        }
    }

    inner class ShowNotSelectedAgencyErrorCommand : ViewCommand<CreateLawyerTicketView>("showNotSelectedAgencyError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedAgencyError()
        }
    }

    inner class ShowNotSelectedDocumentsErrorCommand : ViewCommand<CreateLawyerTicketView>("showNotSelectedDocumentsError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showNotSelectedDocumentsError()
        }
    }

    /**
     * Both the list of options and the possibly null selection are stored for a delivery that may
     * be deferred until a view attaches.
     */
    inner class ShowDeterminationSharedDialogCommand(val values: List<SharesType>, val selected: SharesType?) : ViewCommand<CreateLawyerTicketView>("showDeterminationSharedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showDeterminationSharedDialog(values, selected)
        }
    }

    /**
     * Returns to AddToEndSingleStrategy, so the determine-type text counts as restorable state and
     * not as a one-time event.
     */
    inner class ShowDetermineTypeCommand(val value: String) : ViewCommand<CreateLawyerTicketView>("showDetermineType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showDetermineType(value)
        }
    }

    inner class ShowSubmittedPreliminaryCommand(val value: String) : ViewCommand<CreateLawyerTicketView>("showSubmittedPreliminary", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showSubmittedPreliminary(value)
        }
    }

    inner class ShowOnlineDepositCommand(val showOnlineDeposit: Boolean) : ViewCommand<CreateLawyerTicketView>("showOnlineDeposit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showOnlineDeposit(showOnlineDeposit)
        }
    }

    /**
     * Only the newest visibility flag is kept, so a view that attaches later receives just the
     * final state of the button.
     */
    inner class ChangeButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<CreateLawyerTicketView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.changeButtonVisibility(isVisible)
        }
    }

    inner class ChangeNumberTextCommand(val isBuyOrRent: Boolean) : ViewCommand<CreateLawyerTicketView>("changeNumberText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.changeNumberText(isBuyOrRent)
        }
    }

    /**
     * One-shot like the error commands. The requested position is delivered once and is then
     * discarded.
     */
    inner class ScrollToPositionCommand(val errorPosition: CreateLawyerErrorPositions) : ViewCommand<CreateLawyerTicketView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.scrollToPosition(errorPosition)
        }
    }

    /**
     * One-shot, so the date dialog is not reopened on later attaches once a view has received it.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date) : ViewCommand<CreateLawyerTicketView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateLawyerTicketView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }
}
