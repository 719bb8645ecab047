/*
 * Sits between the presenter and its attached views: each view method wraps its arguments in a
 * ViewCommand, records it in mViewCommands and forwards the call to every attached view. The
 * command is recorded before the view check, so calls made while no view is attached are queued
 * and replayed when one attaches. Each command's strategy decides what is kept:
 * AddToEndSingleStrategy keeps only the latest command of that kind, so text, errors and alerts
 * are restored to a recreated view. OneExecutionStateStrategy drops the command once it has run,
 * so pickers and keyboard hiding happen once.
 */
package com.mirarel.features.shows.createobjectshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

open class `CreateObjectShowView$$State`: MvpViewState<CreateObjectShowView>(), CreateObjectShowView {
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, leaving the command queued
        // for the next view; afterApply runs only after a real delivery.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(date: Date, minDate: Date) {
        val command = ShowDatePickerCommand(date, minDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showDatePicker(date, minDate)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTimePicker(time)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDateError() {
        val command = SetDateErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setDateError()
        }

        mViewCommands.afterApply(command)
    }

    override fun setTimeError() {
        val command = SetTimeErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setTimeError()
        }

        mViewCommands.afterApply(command)
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setDate(date)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTime(time: String) {
        val command = SetTimeCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setTime(time)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the picker arguments so a queued showDatePicker replays with the same initial and
     * minimum date; minDate stays the moment onDateClick ran, not the moment of replay.
     */
    inner class ShowDatePickerCommand(
        val selectedDate: Date,
        val minDate: Date
    ) : ViewCommand<CreateObjectShowView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }


    inner class ShowTimePickerCommand(
        val time: Time
    ) : ViewCommand<CreateObjectShowView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.showTimePicker(time)
        }
    }


    /**
     * Runs once and is then dropped, so it is not repeated when a view attaches later.
     */
    inner class HideKeyboardCommand(
    ) : ViewCommand<CreateObjectShowView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.hideKeyboard()
        }
    }

    /**
     * Because only the latest fillAlert is kept, filling AlertUi.Empty replaces an earlier error
     * alert, and a recreated view shows no old alert.
     */
    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<CreateObjectShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.fillAlert(ui)
        }
    }


    /**
     * Error commands are kept and replayed to a new view just like the text commands.
     */
    inner class SetTimeErrorCommand(
    ) : ViewCommand<CreateObjectShowView>("setTimeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.setTimeError()
        }
    }

    inner class SetDateErrorCommand(
    ) : ViewCommand<CreateObjectShowView>("setDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.setDateError()
        }
    }


    inner class SetTimeCommand(
        val time: String
    ) : ViewCommand<CreateObjectShowView>("setTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.setTime(time)
        }
    }


    /**
     * Holds the already formatted text, so replay shows the same string without asking the
     * presenter again.
     */
    inner class SetDateCommand(
        val date: String
    ) : ViewCommand<CreateObjectShowView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectShowView) {
            view.setDate(date)
        }
    }
}
