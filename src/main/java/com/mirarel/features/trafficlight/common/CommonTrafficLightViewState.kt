/*
 * Implements the view contract as a Moxy view state. Each method records the call as a command
 * before forwarding it to every attached view, so a view that attaches later, such as after
 * recreation, gets the recorded commands replayed. Each method builds a command, lets the queue
 * apply its strategy, forwards the call if views exist, then calls afterApply. State-like calls
 * keep only their latest command, while the two dialog calls run once.
 */
package com.mirarel.features.trafficlight.common

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.trafficlight.TrafficLightFilterUi
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

// Moxy locates the view state by this exact class name
class `CommonTrafficLightView$$State` : MvpViewState<CommonTrafficLightView>(), CommonTrafficLightView {

	/**
	 * Each command stores the call's arguments so apply can repeat the same call on a view that
	 * attaches later; AddToEndSingleStrategy matches earlier commands by the tag string.
	 */
	inner class ShowFilterCommand(val filter: TrafficLightFilterUi) :
		ViewCommand<CommonTrafficLightView>("showFilter", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showFilter(filter)
		}
	}

	override fun showFilter(filter: TrafficLightFilterUi) {
		val command = ShowFilterCommand(filter)
		// beforeApply runs first so the command is queued even when no view is attached; with
		// AddToEndSingleStrategy an earlier showFilter command is dropped and this one goes to the
		// end, so calls with filter A then filter B leave only B to replay.
		mViewCommands.beforeApply(command)

		// With no attached view the call stops here, and the queued command waits for a view to
		// attach.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			// Entries are treated as nullable, so a null entry is skipped instead of dereferenced.
			view?.showFilter(filter)
		}

		// afterApply lets the strategy act after the views have run the call;
		// AddToEndSingleStrategy keeps the command, so it is replayed on later attaches.
		mViewCommands.afterApply(command)
	}

	inner class ShowTrafficLightCommand(val data: List<TrafficLightPreviewUI>) :
		ViewCommand<CommonTrafficLightView>("showTrafficLight", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showTrafficLight(data)
		}
	}

	override fun showTrafficLight(data: List<TrafficLightPreviewUI>) {
		val command = ShowTrafficLightCommand(data)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showTrafficLight(data)
		}

		mViewCommands.afterApply(command)
	}

	inner class ShowLoaderCommand :
		ViewCommand<CommonTrafficLightView>("showLoader", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showLoader()
		}
	}

	override fun showLoader() {
		val command = ShowLoaderCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showLoader()
		}

		mViewCommands.afterApply(command)
	}

	inner class ShowEmptyCommand :
		ViewCommand<CommonTrafficLightView>("showEmpty", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showEmpty()
		}
	}

	/**
	 * Each method has its own tag, so showLoader and showEmpty do not replace each other; if both
	 * were called, a newly attached view replays both in the order they were called.
	 */
	override fun showEmpty() {
		val command = ShowEmptyCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showEmpty()
		}

		mViewCommands.afterApply(command)
	}

	inner class ShowErrorCommand :
		ViewCommand<CommonTrafficLightView>("showError", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showError()
		}
	}

	override fun showError() {
		val command = ShowErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showError()
		}

		mViewCommands.afterApply(command)
	}

	inner class ShowPageLoaderCommand :
		ViewCommand<CommonTrafficLightView>("showPageLoader", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showPageLoader()
		}
	}

	override fun showPageLoader() {
		val command = ShowPageLoaderCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showPageLoader()
		}

		mViewCommands.afterApply(command)
	}

	inner class HidePageLoaderCommand :
		ViewCommand<CommonTrafficLightView>("hidePageLoader", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.hidePageLoader()
		}
	}

	override fun hidePageLoader() {
		val command = HidePageLoaderCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.hidePageLoader()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * OneExecutionStateStrategy removes the command in afterApply, so the dialog opens once on the
	 * views present and does not reopen on re-attach; if no view was attached, the command stays
	 * queued until one attaches.
	 */
	inner class ShowTypeDialogCommand(val selected: TrafficLightType, val isManager: Boolean) :
		ViewCommand<CommonTrafficLightView>("showTypeDialog", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showTypeDialog(selected, isManager)
		}
	}

	override fun showTypeDialog(selected: TrafficLightType, isManager: Boolean) {
		val command = ShowTypeDialogCommand(selected, isManager)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showTypeDialog(selected, isManager)
		}

		mViewCommands.afterApply(command)
	}

	inner class ShowCategoryDialogCommand(val selected: TrafficLightCategory, val type: TrafficLightType) :
		ViewCommand<CommonTrafficLightView>("showCategoryDialog", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CommonTrafficLightView) {
			view.showCategoryDialog(selected, type)
		}
	}

	override fun showCategoryDialog(selected: TrafficLightCategory, type: TrafficLightType) {
		val command = ShowCategoryDialogCommand(selected, type)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view?.showCategoryDialog(selected, type)
		}

		mViewCommands.afterApply(command)
	}
}
