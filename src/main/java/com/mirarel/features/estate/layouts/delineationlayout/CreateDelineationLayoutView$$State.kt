/*
 * Records every call on CreateDelineationLayoutView as a command and forwards it to the attached
 * views, so the presenter can call its view state at any time. Each method builds a command and
 * passes it to the queue through beforeApply. It then applies the command to every attached view,
 * and only then calls afterApply. With no views attached, the command just waits in the queue, and
 * Moxy replays it when a view attaches.
 */
package com.mirarel.features.estate.layouts.delineationlayout

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `CreateDelineationLayoutView$$State` : MvpViewState<CreateDelineationLayoutView>(), CreateDelineationLayoutView {
	override fun showLoader() {
		val viewCommand = ShowLoaderCommand()
		mViewCommands.beforeApply(viewCommand)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in views) {
				view.showLoader()
			}
			mViewCommands.afterApply(viewCommand)
		}
	}
	override fun showPlaceholder(uiData: PlaceholderUiData) {
		val viewCommand = ShowPlaceholderCommand(uiData)
		mViewCommands.beforeApply(viewCommand)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in views) {
				view.showPlaceholder(uiData)
			}
			mViewCommands.afterApply(viewCommand)
		}
	}
	override fun showData(data: List<Any>) {
		val viewCommand = ShowDataCommand(data)
		mViewCommands.beforeApply(viewCommand)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in views) {
				view.showData(data)
			}
			mViewCommands.afterApply(viewCommand)
		}
	}
	override fun fillAlert(ui: AlertUi) {
		val viewCommand = FillAlertCommand(ui)
		mViewCommands.beforeApply(viewCommand)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in views) {
				view.fillAlert(ui)
			}
			mViewCommands.afterApply(viewCommand)
		}
	}

	/**
	 * AddToEndSingleStrategy keeps only the newest command of this class, moved to the end of the
	 * queue. A re-attached view therefore gets the latest loader, placeholder, data and alert, in
	 * the order they last happened.
	 */
	inner class ShowLoaderCommand : ViewCommand<CreateDelineationLayoutView>("showLoader",
			AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateDelineationLayoutView) {
			view.showLoader()
		}
	}
	inner class ShowPlaceholderCommand(val uiData: PlaceholderUiData) : ViewCommand<CreateDelineationLayoutView>("showPlaceholder",
			AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateDelineationLayoutView) {
			view.showPlaceholder(uiData)
		}
	}
	inner class ShowDataCommand(val data: List<Any>) : ViewCommand<CreateDelineationLayoutView>("showData",
			AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateDelineationLayoutView) {
			view.showData(data)
		}
	}
	/**
	 * Filling AlertUi.Empty also replaces the stored alert, so a closed alert is not shown again
	 * on re-attach.
	 */
	inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateDelineationLayoutView>("fillAlert",
			AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateDelineationLayoutView) {
			view.fillAlert(ui)
		}
	}
}
