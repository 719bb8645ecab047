/*
 * Records every CreateObjectView call and forwards it, so the presenter can talk to the view even
 * when none is attached. Each method wraps its arguments in a command object and lets the command
 * queue file it by the command's strategy. It then sends the call to every attached view and
 * finally reports the command as applied. The inner command classes hold the arguments, and their
 * apply repeats the same call on a view that attaches later. A new view method therefore needs
 * both a method here and a matching command class.
 */
package com.quararo.ticketsries.createobject

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.android.animator.StageType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

import java.util.Date

import kotlin.Pair

class `CreateObjectView$$State` : MvpViewState<CreateObjectView>(), CreateObjectView {

	/**
	 * Under AddToEndSingle a later showFirstStage replaces this command in the queue, but a queued
	 * showSecondStage stays.
	 */
	override fun showFirstStage(isNext: Boolean, toolbarText: String) {
		val command = ShowFirstStageCommand(isNext, toolbarText)
		// beforeApply runs before the view check so that the command is stored even when no view
		// is present.
		mViewCommands.beforeApply(command)
		// With no views attached the method returns without afterApply, leaving the command queued
		// for the next view that attaches.
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showFirstStage(isNext, toolbarText)
		}
		// afterApply runs only after every attached view has received the call; for one-execution
		// commands this is where they leave the queue.
		mViewCommands.afterApply(command)
	}

	/**
	 * isNext is passed through unchanged; the view alone decides what it means.
	 */
	override fun showSecondStage(isNext: Boolean, toolbarText: String) {
		val command = ShowSecondStageCommand(isNext, toolbarText)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showSecondStage(isNext, toolbarText)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Unlike the first two stages, this command carries only the toolbar text.
	 */
	override fun showThirdStage(toolbarText: String) {
		val command = ShowThirdStageCommand(toolbarText)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showThirdStage(toolbarText)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Replacement goes by command class, so an updateWithoutBind never replaces a queued update,
	 * and the reverse is also true.
	 */
	override fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType) {
		val command = UpdateWithoutBindCommand(list, stageType)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.updateWithoutBind(list, stageType)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Replacement ignores stageType: update(listA, FIRST) followed by update(listB, SECOND) leaves
	 * only the SECOND command for replay.
	 */
	override fun update(list: List<ScreenElement>, stageType: StageType) {
		val command = UpdateCommand(list, stageType)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.update(list, stageType)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * One-execution: with no view attached it waits in the queue, and after one delivery
	 * afterApply removes it, so a later re-attach does not scroll again.
	 */
	override fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey) {
		val command = ScrollToPositionCommand(stageType, keyForScroll)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.scrollToPosition(stageType, keyForScroll)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Only the last value survives for replay: calling true then false replays just false.
	 */
	override fun changeSaveButtonVisibility(isVisible: Boolean) {
		val command = ChangeSaveButtonVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.changeSaveButtonVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Kept apart from the save button, so each button keeps its own latest value.
	 */
	override fun changeClearButtonVisibility(isVisible: Boolean) {
		val command = ChangeClearButtonVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.changeClearButtonVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Takes no arguments but still stays in the replay queue, so a re-attached view has its focus
	 * cleared again.
	 */
	override fun clearFocus() {
		val command = ClearFocusCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.clearFocus()
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * The latest placeholder data replaces any earlier showError command and is reapplied on each
	 * re-attach.
	 */
	override fun showError(uiData: PlaceholderUiData) {
		val command = ShowErrorCommand(uiData)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showError(uiData)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * As with showError, the latest alert content is reapplied whenever a view attaches again.
	 */
	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(ui)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.fillAlert(ui)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * The key and selectedId travel inside the command, so a view that receives the selector later
	 * still gets the element and the item chosen at call time.
	 */
	override fun showSingleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedId: Int) {
		val command = ShowSingleSelectorByTypeCommand(type, key, selectedId)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showSingleSelectorByType(type, key, selectedId)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Both dates go to the view together; this class does not compare selectedDate with minDate.
	 */
	override fun showDatePicker(selectedDate: Date, minDate: Date) {
		val command = ShowDatePickerCommand(selectedDate, minDate)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		for (view in mViews) {
			view.showDatePicker(selectedDate, minDate)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Holds the arguments of one showFirstStage call; apply repeats that call on a newly attached
	 * view.
	 */
	inner class ShowFirstStageCommand(
		val isNext: Boolean,
		val toolbarText: String
	) : ViewCommand<CreateObjectView>("showFirstStage", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showFirstStage(isNext, toolbarText)
		}
	}

	inner class ShowSecondStageCommand(
		val isNext: Boolean,
		val toolbarText: String
	) : ViewCommand<CreateObjectView>("showSecondStage", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showSecondStage(isNext, toolbarText)
		}
	}

	inner class ShowThirdStageCommand(
		val toolbarText: String
	) : ViewCommand<CreateObjectView>("showThirdStage", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showThirdStage(toolbarText)
		}
	}

	/**
	 * Same fields as UpdateCommand but a separate class, so the two never replace each other in
	 * the queue.
	 */
	inner class UpdateWithoutBindCommand(
		val list: List<ScreenElement>,
		val stageType: StageType
	) : ViewCommand<CreateObjectView>("updateWithoutBind", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.updateWithoutBind(list, stageType)
		}
	}

	inner class UpdateCommand(
		val list: List<ScreenElement>,
		val stageType: StageType
	) : ViewCommand<CreateObjectView>("update", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.update(list, stageType)
		}
	}

	/**
	 * The queue consults the strategy class given here, not the interface annotation, so the two
	 * must stay in agreement.
	 */
	inner class ScrollToPositionCommand(
		val stageType: StageType,
		val keyForScroll: ScreenElementKey
	) : ViewCommand<CreateObjectView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.scrollToPosition(stageType, keyForScroll)
		}
	}

	inner class ChangeSaveButtonVisibilityCommand(
		val isVisible: Boolean
	) : ViewCommand<CreateObjectView>("changeSaveButtonVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.changeSaveButtonVisibility(isVisible)
		}
	}

	inner class ChangeClearButtonVisibilityCommand(
		val isVisible: Boolean
	) : ViewCommand<CreateObjectView>("changeClearButtonVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.changeClearButtonVisibility(isVisible)
		}
	}

	/**
	 * Has no fields, so every instance is interchangeable, and replacement by class keeps at most
	 * one in the queue.
	 */
	inner class ClearFocusCommand : ViewCommand<CreateObjectView>("clearFocus", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.clearFocus()
		}
	}

	inner class ShowErrorCommand(
		val uiData: PlaceholderUiData
	) : ViewCommand<CreateObjectView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showError(uiData)
		}
	}

	inner class FillAlertCommand(
		val ui: AlertUi
	) : ViewCommand<CreateObjectView>("fillAlert", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.fillAlert(ui)
		}
	}

	/**
	 * Carries the pair, key and selected id exactly as the presenter passed them.
	 */
	inner class ShowSingleSelectorByTypeCommand(
		val type: Pair<String, List<SheetSelectorParamsItem>>,
		val key: ScreenElementKey,
		val selectedId: Int
	) : ViewCommand<CreateObjectView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showSingleSelectorByType(type, key, selectedId)
		}
	}

	/**
	 * Delivered at most once, like the other one-execution commands.
	 */
	inner class ShowDatePickerCommand(
		val selectedDate: Date,
		val minDate: Date
	) : ViewCommand<CreateObjectView>("showDatePicker", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateObjectView) {
			view.showDatePicker(selectedDate, minDate)
		}
	}
}
