/*
 * Records each call the presenter makes on CreateRealtorShowView as a command, forwards it to
 * every attached view, and keeps it in a queue so views that attach later are brought up to date.
 * Each override builds its command, lets mViewCommands queue it by the command's strategy, calls
 * the attached views directly, then lets the strategy finish through afterApply. Display values
 * (top bar, date, time, realtor, ticket, alert, button state) use add-to-end-single, so only the
 * latest of each kind is replayed. The error and the two pickers use one-execution, so they run
 * once and are then dropped.
 */
package com.mirarel.features.shows.createrealtorshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

open class `CreateRealtorShowView$$State` : MvpViewState<CreateRealtorShowView>(), CreateRealtorShowView {
    /**
     * Every override below follows this pattern: the command is queued before any view is touched,
     * so it is stored even when no view is attached.
     */
    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketType, ticketId)
        // With add-to-end-single, queueing first drops any earlier SetTopBarInfoCommand, so the
        // queue holds at most one command of this kind.
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, and the queued command is
        // replayed when a view attaches.
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTopBarInfo(ticketType, ticketId)
        }
        // For add-to-end-single this leaves the command queued; for the one-execution commands
        // further down, this is the step that removes it.
        mViewCommands.afterApply(command)
    }

    inner class SetTopBarInfoCommand
    /**
     * Carries the call's arguments so the same call can be replayed on a view that attaches later.
     */
    internal constructor(val ticketType: String, val ticketId: Long) : ViewCommand<CreateRealtorShowView>("setTopBarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.setTopBarInfo(ticketType, ticketId)
        }
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDate(date)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest date string is kept, so several quick changes replay just the final value.
     */
    inner class SetDateCommand
    internal constructor(val date: String) : ViewCommand<CreateRealtorShowView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.setDate(date)
        }
    }

    override fun setTime(time: String) {
        val command = SetTimeCommand(time)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTime(time)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTimeCommand
    internal constructor(val time: String) : ViewCommand<CreateRealtorShowView>("setTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.setTime(time)
        }
    }

    override fun setRealtor(realtor: String) {
        val command = SetRealtorCommand(realtor)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setRealtor(realtor)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetRealtorCommand
    internal constructor(val realtor: String) : ViewCommand<CreateRealtorShowView>("setRealtor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.setRealtor(realtor)
        }
    }

    /**
     * ticket is nullable, and a null is stored and replayed as is, so clearing the ticket replaces
     * an earlier value.
     */
    override fun setTicket(ticket: String?) {
        val command = SetTicketCommand(ticket)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTicket(ticket)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTicketCommand
    internal constructor(val ticket: String?) : ViewCommand<CreateRealtorShowView>("setTicket", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.setTicket(ticket)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand
    internal constructor(val ui: AlertUi) : ViewCommand<CreateRealtorShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.fillAlert(ui)
        }
    }

    /**
     * One-execution sequence: the command is queued here, shown on the attached views, then
     * removed in afterApply; if no view is attached, it stays queued and runs once on the next
     * attach.
     */
    override fun showNotSelectedRealtorError() {
        val command = ShowNotSelectedRealtorErrorCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showNotSelectedRealtorError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowNotSelectedRealtorErrorCommand
    internal constructor() : ViewCommand<CreateRealtorShowView>("showNotSelectedRealtorError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.showNotSelectedRealtorError()
        }
    }

    override fun changeEnableCreateButton(isEnabled: Boolean) {
        val command = ChangeEnableCreateButtonCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.changeEnableCreateButton(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    inner class ChangeEnableCreateButtonCommand
    /**
     * Like visibility, the enabled flag is add-to-end-single, so a recreated view gets back the
     * last value set.
     */
    internal constructor(val isEnabled: Boolean) : ViewCommand<CreateRealtorShowView>("changeEnableCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.changeEnableCreateButton(isEnabled)
        }
    }

    /**
     * Kept apart from the enabled flag because each command class replaces only its own kind; for
     * example, visible=false followed by isEnabled=true leaves both commands queued.
     */
    override fun changeCreateButtonVisibility(visible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.changeCreateButtonVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    inner class ChangeCreateButtonVisibilityCommand
    internal constructor(val visible: Boolean) : ViewCommand<CreateRealtorShowView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.changeCreateButtonVisibility(visible)
        }
    }

    /**
     * Picker requests run only once, so a recreated view does not reopen a picker that was already
     * shown.
     */
    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTimePickerCommand
    internal constructor(val time: Time) : ViewCommand<CreateRealtorShowView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.showTimePicker(time)
        }
    }

    /**
     * Both dates travel in one command, so a replayed request keeps the minDate that was given
     * with its selectedDate.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDatePickerCommand
    internal constructor(val selectedDate: Date, val minDate: Date) : ViewCommand<CreateRealtorShowView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateRealtorShowView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }
}
