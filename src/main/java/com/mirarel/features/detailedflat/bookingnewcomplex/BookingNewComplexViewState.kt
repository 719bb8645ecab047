/*
 * Records every call the presenter makes on BookingNewComplexView and forwards it to any attached
 * views, so a view that attaches later can be brought up to date by replaying the stored commands.
 * Each method wraps its arguments in a ViewCommand, hands it to mViewCommands.beforeApply, calls
 * the same method on each attached view, then calls afterApply. When no view is attached, the
 * method returns before afterApply, so the command stays queued for the next view.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import java.util.Date

class `BookingNewComplexView$$State` : MvpViewState<BookingNewComplexView>(), BookingNewComplexView {

    override fun setReserveBeforeDate(suspendedDateString: String?) {
        val command: ViewCommand<BookingNewComplexView> = SetReserveBeforeDateCommand(suspendedDateString)
        // beforeApply lets the command's strategy update the queue before any view sees the call.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command in the queue until a view
        // attaches and it is replayed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setReserveBeforeDate(suspendedDateString)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showDatePicker(selectedDate, minDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind at the end of the queue,
     * so a newly attached view gets just the most recent reserve date.
     */
    inner class SetReserveBeforeDateCommand internal constructor(val suspendedDateString: String?) : ViewCommand<BookingNewComplexView>(
        "setReserveBeforeDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookingNewComplexView) {
            view.setReserveBeforeDate(suspendedDateString)
        }
    }

    inner class ShowProgressCommand internal constructor() : ViewCommand<BookingNewComplexView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookingNewComplexView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() : ViewCommand<BookingNewComplexView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookingNewComplexView) {
            view.hideProgress()
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, so a reattached view
     * does not reopen a picker that has already been shown.
     */
    inner class ShowDatePickerCommand internal constructor(
        val selectedDate: Date?,
        val minDate: Date
    ) : ViewCommand<BookingNewComplexView>(
        "showDatePicker",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookingNewComplexView) {
            view.showDatePicker(selectedDate!!, minDate)
        }
    }
}
