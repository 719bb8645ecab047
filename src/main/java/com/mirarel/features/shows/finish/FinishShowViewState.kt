/*
 * Records each FinishShowView call as a Moxy view command and forwards it to every attached view,
 * so a view that attaches later, or reattaches, receives the commands again. Each override builds
 * its command, hands it to mViewCommands.beforeApply, skips delivery when no view is attached,
 * then calls afterApply. The nested command classes hold the call arguments and choose the
 * strategy: ten use AddToEndStrategy and are replayed, while the two picker commands use
 * OneExecutionStateStrategy.
 */
package com.mirarel.features.shows.finish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Callers use these overrides in place of a real view, and the MvpViewState base supplies
 * mViewCommands and mViews.
 */
class `FinishShowView$$State` : MvpViewState<FinishShowView>(), FinishShowView {
	override fun showData(criteria: List<CheckCellElement>) {
		val command = ShowDataCommand(criteria)
		// beforeApply runs first so the command is stored under its strategy even when no view is
		// attached to receive it now.
		mViewCommands.beforeApply(command)

		// With no attached view the method returns before afterApply, and the stored command is
		// applied when a view attaches.
		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showData(criteria)

		// For AddToEndStrategy afterApply leaves the queue as it is, so every call adds one more
		// entry; two setDate calls made while detached are both replayed, in call order.
		mViewCommands.afterApply(command)
	}

	override fun showLoader() {
		val command = ShowLoaderCommand()
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showLoader()

		mViewCommands.afterApply(command)
	}

	override fun showError(error: Throwable) {
		val command = ShowErrorCommand(error)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showError(error)

		mViewCommands.afterApply(command)
	}

	override fun showDateError(isError: Boolean) {
		val command = ShowDateErrorCommand(isError)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showDateError(isError)

		mViewCommands.afterApply(command)
	}

	override fun changeButtonVisibility(gone: Boolean) {
		val command = ChangeButtonVisibilityCommand(gone)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.changeButtonVisibility(gone)

		mViewCommands.afterApply(command)
	}

	override fun changeButtonEnabled(isEnabled: Boolean) {
		val command = ChangeButtonEnabledCommand(isEnabled)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.changeButtonEnabled(isEnabled)

		mViewCommands.afterApply(command)
	}

	override fun changeAnotherReasonVisibility(gone: Boolean) {
		val command = ChangeAnotherReasonVisibilityCommand(gone)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.changeAnotherReasonVisibility(gone)

		mViewCommands.afterApply(command)
	}

	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(ui)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.fillAlert(ui)

		mViewCommands.afterApply(command)
	}

	override fun setDate(date: String) {
		val command = SetDateCommand(date)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.setDate(date)

		mViewCommands.afterApply(command)
	}

	override fun setTime(time: String) {
		val command = SetTimeCommand(time)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.setTime(time)

		mViewCommands.afterApply(command)
	}

	/**
	 * Unlike the other calls, this one's command uses OneExecutionStateStrategy, so the time
	 * picker opens once rather than on every reattach.
	 */
	override fun showTimePicker(time: Time) {
		val command = ShowTimePickerCommand(time)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showTimePicker(time)

		// Here afterApply removes the delivered command from the queue; if no view was attached,
		// the early return keeps it, so the picker opens once on the next attach.
		mViewCommands.afterApply(command)
	}

	/**
	 * Both dates travel in one command, so a pending picker is shown with the same pair of dates.
	 */
	override fun showDatePicker(selectedDate: Date, maxDate: Date) {
		val command = ShowDatePickerCommand(selectedDate, maxDate)
		mViewCommands.beforeApply(command)

		if (mViews.isNullOrEmpty()) return

		for (view in mViews) view.showDatePicker(selectedDate, maxDate)

		mViewCommands.afterApply(command)
	}

	/**
	 * Each command class stores the arguments of one call and replays them through apply; the
	 * string passed to ViewCommand is the tag naming the method.
	 */
	inner class ShowDataCommand constructor(val criteria: List<CheckCellElement>)
		: ViewCommand<FinishShowView>("showData", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showData(criteria)
		}
	}

	/**
	 * Carries no arguments, so repeated showLoader calls queue identical entries that are all
	 * replayed.
	 */
	inner class ShowLoaderCommand
		: ViewCommand<FinishShowView>("showLoader", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showLoader()
		}
	}

	/**
	 * Keeps the Throwable it was given, so a replay shows the same error object again.
	 */
	inner class ShowErrorCommand constructor(val error: Throwable)
		: ViewCommand<FinishShowView>("showError", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showError(error)
		}
	}

	inner class ShowDateErrorCommand constructor(val isError: Boolean)
		: ViewCommand<FinishShowView>("showDateError", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showDateError(isError)
		}
	}

	inner class ChangeButtonVisibilityCommand constructor(val gone: Boolean)
		: ViewCommand<FinishShowView>("changeButtonVisibility", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.changeButtonVisibility(gone)
		}
	}

	inner class ChangeButtonEnabledCommand constructor(val isEnabled: Boolean)
		: ViewCommand<FinishShowView>("changeButtonEnabled", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.changeButtonEnabled(isEnabled)
		}
	}

	inner class ChangeAnotherReasonVisibilityCommand constructor(val gone: Boolean)
		: ViewCommand<FinishShowView>("changeAnotherReasonVisibility", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.changeAnotherReasonVisibility(gone)
		}
	}

	inner class FillAlertCommand constructor(val ui: AlertUi)
		: ViewCommand<FinishShowView>("fillAlert", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.fillAlert(ui)
		}
	}

	inner class SetDateCommand constructor(val date: String)
		: ViewCommand<FinishShowView>("setDate", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.setDate(date)
		}
	}

	inner class SetTimeCommand constructor(val time: String)
		: ViewCommand<FinishShowView>("setTime", AddToEndStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.setTime(time)
		}
	}

	/**
	 * OneExecutionStateStrategy makes this command one-shot: it is replayed only while still
	 * pending, not after a view has run it.
	 */
	inner class ShowTimePickerCommand constructor(val time: Time)
		: ViewCommand<FinishShowView>("showTimePicker", OneExecutionStateStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showTimePicker(time)
		}
	}

	inner class ShowDatePickerCommand constructor(val selectedDate: Date, val maxDate: Date)
		: ViewCommand<FinishShowView>("showDatePicker", OneExecutionStateStrategy::class.java) {
		override fun apply(view: FinishShowView) {
			view.showDatePicker(selectedDate, maxDate)
		}
	}
}
