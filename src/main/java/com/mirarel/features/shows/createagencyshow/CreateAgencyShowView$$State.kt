/*
 * Records each call made on CreateAgencyShowView as a command, so attached views get the call at
 * once and views that attach later get it replayed. Each interface method wraps its arguments in a
 * matching inner command and passes it to mViewCommands.beforeApply. It then forwards the call to
 * every view in mViews and ends with afterApply. The strategy named in each command decides what
 * stays in the queue. AddToEndSingleStrategy keeps only the latest command of a kind, and
 * OneExecutionStateStrategy drops a command once it has been applied. Replay follows queue order,
 * so the order of calls decides the state a late view ends in.
 */
package com.mirarel.features.shows.createagencyshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Extends MvpViewState for the shared mViews set and mViewCommands queue. It also implements the
 * view interface, so callers use it exactly as they would use the screen.
 */
class `CreateAgencyShowView$$State` : MvpViewState<CreateAgencyShowView>(), CreateAgencyShowView {

    /**
     * Every forwarding method follows the same order: queue first, then return early when mViews
     * is null or empty, then deliver to each view, then afterApply. Returning early skips
     * afterApply. So with no view attached, even a one-shot command stays queued until a view
     * attaches and apply replays it.
     */
    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        val command =
            SetTopBarInfoCommand(
                ticketType,
                ticketId
            )
        // With AddToEndSingleStrategy this removes any earlier SetTopBarInfoCommand from the queue
        // and appends this one, so a view that attaches later sees only the last ticket type and
        // id.
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTopBarInfo(
                ticketType,
                ticketId
            )
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Captures the arguments at call time, so replay passes exactly the values of the original
     * call. The queue calls apply when it restores state to a newly attached view.
     */
    inner class SetTopBarInfoCommand(
        val ticketType: String,
        val ticketId: Long
    ) :
        ViewCommand<CreateAgencyShowView>(
            "setTopBarInfo", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setTopBarInfo(
                ticketType,
                ticketId
            )
        }
    }


    /**
     * Show and clear use two different command classes, so AddToEndSingleStrategy keeps both in
     * the queue and their order decides the outcome. Show then clear: replay ends with
     * clearAgencyNotSelectedError. Show, clear, show: Show moves behind Clear, so replay ends with
     * showAgencyNotSelectedError.
     */
    override fun showAgencyNotSelectedError() {
        val command = ShowAgencyNotSelectedErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showAgencyNotSelectedError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowAgencyNotSelectedErrorCommand :
        ViewCommand<CreateAgencyShowView>(
            "showAgencyNotSelectedError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.showAgencyNotSelectedError()
        }
    }


    override fun clearAgencyNotSelectedError() {
        val command = ClearAgencyNotSelectedErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.clearAgencyNotSelectedError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ClearAgencyNotSelectedErrorCommand :
        ViewCommand<CreateAgencyShowView>(
            "clearAgencyNotSelectedError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.clearAgencyNotSelectedError()
        }
    }


    /**
     * Repeated calls leave a single ShowFioErrorCommand, and none of the commands in this class
     * removes it from the queue.
     */
    override fun showFioError() {
        val command = ShowFioErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showFioError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowFioErrorCommand :
        ViewCommand<CreateAgencyShowView>(
            "showFioError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.showFioError()
        }
    }


    /**
     * Uses OneExecutionStateStrategy, unlike the other error commands. afterApply drops it once a
     * view has received it, so views that re-attach are not shown it again. If no view is
     * attached, it waits in the queue and runs once when a view attaches.
     */
    override fun showInvalidPhoneError() {
        val command = ShowInvalidPhoneErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showInvalidPhoneError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowInvalidPhoneErrorCommand :
        ViewCommand<CreateAgencyShowView>(
            "showInvalidPhoneError", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.showInvalidPhoneError()
        }
    }


    /**
     * Callers that omit isEditable get true from the default on the interface method. This
     * override keeps the parameter but Kotlin does not let it redeclare the default.
     */
    override fun setAgencyName(name: String, isEditable: Boolean) {
        val command = SetAgencyNameCommand(
            name,
            isEditable
        )
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setAgencyName(
                name,
                isEditable
            )
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetAgencyNameCommand(
        val name: String,
        val isEditable: Boolean
    ) :
        ViewCommand<CreateAgencyShowView>(
            "setAgencyName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setAgencyName(
                name,
                isEditable
            )
        }
    }


    /**
     * Each call replaces the earlier ChangeButtonVisibilityCommand. For example, calling false
     * then true leaves only ChangeButtonVisibilityCommand(true), and a late view receives
     * changeButtonVisibility(true) once.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.changeButtonVisibility(visible)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<CreateAgencyShowView>(
            "changeButtonVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.changeButtonVisibility(visible)
        }
    }


    /**
     * Kept in the queue with AddToEndSingleStrategy, so each view that attaches later also
     * receives clearFocus during replay, at its queue position relative to the other commands.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.clearFocus()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ClearFocusCommand :
        ViewCommand<CreateAgencyShowView>(
            "clearFocus", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.clearFocus()
        }
    }


    /**
     * The command holds the AlertUi object by reference, so a replay passes the same instance that
     * was sent with the original call.
     */
    override fun fillAlert(ui: AlertUi) {
        val command =
            FillAlertCommand(ui)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.fillAlert(ui)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateAgencyShowView>(
        "fillAlert", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.fillAlert(ui)
        }
    }


    override fun setDate(date: String) {
        val command =
            SetDateCommand(date)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDate(date)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetDateCommand(val date: String) : ViewCommand<CreateAgencyShowView>(
        "setDate", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setDate(date)
        }
    }


    /**
     * setDate and setTime are separate command kinds, so the latest value of each survives side by
     * side. Calling setTime with A then B leaves only SetTimeCommand(B) for replay.
     */
    override fun setTime(time: String) {
        val command =
            SetTimeCommand(time)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTime(time)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetTimeCommand(val time: String) : ViewCommand<CreateAgencyShowView>(
        "setTime", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setTime(time)
        }
    }


    override fun setRealtorFio(fio: String) {
        val command =
            SetRealtorFioCommand(fio)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setRealtorFio(fio)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetRealtorFioCommand(val fio: String) : ViewCommand<CreateAgencyShowView>(
        "setRealtorFio", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setRealtorFio(fio)
        }
    }


    /**
     * Like showFioError, the date and time error commands are replaced only by later calls of the
     * same method. The plain setDate and setTime commands do not remove them.
     */
    override fun setDateError() {
        val command =
            SetDateErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDateError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetDateErrorCommand : ViewCommand<CreateAgencyShowView>(
        "setDateError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setDateError()
        }
    }


    override fun setTimeError() {
        val command =
            SetTimeErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTimeError()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetTimeErrorCommand : ViewCommand<CreateAgencyShowView>(
        "setTimeError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.setTimeError()
        }
    }


    /**
     * Has no arguments and is queued with AddToEndSingleStrategy, so replay applies it once per
     * attaching view at its last queued position.
     */
    override fun restoreAlienRealtorInputFields() {
        val command =
            RestoreAlienRealtorInputFieldsCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.restoreAlienRealtorInputFields()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class RestoreAlienRealtorInputFieldsCommand : ViewCommand<CreateAgencyShowView>(
        "restoreAlienRealtorInputFields", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.restoreAlienRealtorInputFields()
        }
    }


    /**
     * One-shot like showInvalidPhoneError: a view attached now receives it and it is then dropped.
     * A view that attaches later is not told to hide the keyboard again.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.hideKeyboard()
        }
        this.mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<CreateAgencyShowView>(
        "hideKeyboard", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.hideKeyboard()
        }
    }


    /**
     * The picker commands are one-shot too, so a recreated view does not receive showTimePicker
     * again after it was delivered. A picker requested while no view is attached is delivered when
     * the next view attaches.
     */
    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showTimePicker(time)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowTimePickerCommand(val time: Time) : ViewCommand<CreateAgencyShowView>(
        "showTimePicker", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateAgencyShowView) {
            view.showTimePicker(time)
        }
    }


    /**
     * Holds selectedDate and minDate as passed. java.util.Date is mutable, so changing either
     * object before a queued command is replayed changes what the picker receives.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(
            selectedDate,
            minDate
        )
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showDatePicker(
                selectedDate,
                minDate
            )
        }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date) :
        ViewCommand<CreateAgencyShowView>(
            "showDatePicker", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CreateAgencyShowView) {
            view.showDatePicker(
                selectedDate,
                minDate
            )
        }
    }

}
