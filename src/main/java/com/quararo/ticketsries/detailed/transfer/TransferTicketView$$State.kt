/*
 * Implements TransferTicketView by turning each call into a command. The command goes to the
 * queue's beforeApply, then to every attached view, then to afterApply; with no view attached, the
 * method returns after beforeApply. Most commands use AddToEndSingleStrategy and keep only the
 * latest of each kind. The transmission type selector and the date picker use
 * OneExecutionStateStrategy and run only once.
 */
package com.quararo.ticketsries.detailed.transfer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.ticket.TransmissionType
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `TransferTicketView$$State` : MvpViewState<TransferTicketView>(), TransferTicketView {

    override fun setTransmissionType(type: TransmissionType) {
        val command = SetTransmissionTypeCommand(type)
        // Recording comes before the view check, so a type set while no view is attached still
        // reaches the view that attaches next.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setTransmissionType(type)
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // Only the latest visibility value is retained, so a reattached view gets the button in
        // its last state.
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeButtonVisibility(visible)
        mViewCommands.afterApply(command)
    }

    override fun showTransmissionTypeSelector(types: List<TransmissionType>, selectedType: TransmissionType) {
        val command = ShowTransmissionTypeSelectorCommand(types, selectedType)
        // OneExecutionStateStrategy queues the command in beforeApply and removes it in
        // afterApply. With a view attached, the selector opens once and leaves nothing queued.
        // With none attached, the early return keeps the command queued, so the next view to
        // attach opens it once.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTransmissionTypeSelector(types, selectedType)
        mViewCommands.afterApply(command)
    }

    override fun setStartDate(date: String?) {
        // A null date is recorded like any other value and replaces a previously retained start
        // date on replay.
        val command = SetStartDateCommand(date)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setStartDate(date)
        mViewCommands.afterApply(command)
    }

    override fun setEndDate(date: String?) {
        val command = SetEndDateCommand(date)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setEndDate(date)
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date?) {
        // Same one-execution handling as the selector: the picker opens on the current views or,
        // if none are attached, once on the next view that attaches, and it is not replayed after
        // it has run.
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showDatePicker(selectedDate, minDate)
        mViewCommands.afterApply(command)
    }

    override fun showErrorFields(fieldsWithError: List<TransferTicketFieldKey>) {
        // The latest list replaces the retained one, so replay shows only the newest set of
        // missing fields, even when that set is empty.
        val command = ShowErrorFieldsCommand(fieldsWithError)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showErrorFields(fieldsWithError)
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    override fun setRealtor(specialist: String) {
        // setRealtor and setReason take display strings, and only the latest of each is kept for
        // replay.
        val command = SetRealtorCommand(specialist)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setRealtor(specialist)
        mViewCommands.afterApply(command)
    }

    override fun setReason(reason: String) {
        val command = SetReasonCommand(reason)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setReason(reason)
        mViewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag; the strategy class decides how the
     * queue treats the command.
     */
    inner class SetTransmissionTypeCommand(@JvmField val type: TransmissionType) :
        ViewCommand<TransferTicketView>("setTransmissionType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.setTransmissionType(type)
    }

    inner class ChangeButtonVisibilityCommand(@JvmField val visible: Boolean) :
        ViewCommand<TransferTicketView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.changeButtonVisibility(visible)
    }

    /**
     * Unlike its neighbours, this command is one-execution, so once applied it is not kept for
     * later attaches.
     */
    inner class ShowTransmissionTypeSelectorCommand(@JvmField val types: List<TransmissionType>, @JvmField val selectedType: TransmissionType) :
        ViewCommand<TransferTicketView>("showTransmissionTypeSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.showTransmissionTypeSelector(types, selectedType)
    }

    inner class SetStartDateCommand(@JvmField val date: String?) :
        ViewCommand<TransferTicketView>("setStartDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.setStartDate(date)
    }

    inner class SetEndDateCommand(@JvmField val date: String?) :
        ViewCommand<TransferTicketView>("setEndDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.setEndDate(date)
    }

    /**
     * Also one-execution; the stored dates reach the view exactly as received, including a null
     * minDate.
     */
    inner class ShowDatePickerCommand(@JvmField val selectedDate: Date, @JvmField val minDate: Date?) :
        ViewCommand<TransferTicketView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.showDatePicker(selectedDate, minDate)
    }

    inner class ShowErrorFieldsCommand(@JvmField val fieldsWithError: List<TransferTicketFieldKey>) :
        ViewCommand<TransferTicketView>("showErrorFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.showErrorFields(fieldsWithError)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<TransferTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.fillAlert(ui)
    }

    inner class SetRealtorCommand(@JvmField val specialist: String) :
        ViewCommand<TransferTicketView>("setRealtor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.setRealtor(specialist)
    }

    inner class SetReasonCommand(@JvmField val reason: String) :
        ViewCommand<TransferTicketView>("setReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) = view.setReason(reason)
    }
}
