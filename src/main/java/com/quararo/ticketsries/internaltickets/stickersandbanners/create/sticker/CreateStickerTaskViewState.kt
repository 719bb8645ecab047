/*
 * Turns each call on the sticker-task view into a command object, records it in a command queue
 * and forwards it to every attached view. Every method shares that queue, and it lets a view that
 * attaches later receive the commands it missed. Each command carries its strategy class.
 * AddToEndSingle keeps only the newest command of each kind, while OneExecution commands are
 * discarded once they reach a view. Each call must pass through beforeApply before delivery and
 * through afterApply after it.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

// Name is fixed: Moxy locates the view state by the "$$State" suffix.
class `CreateStickerTaskView$$State` :
	MvpViewState<CreateStickerTaskView>(),
	CreateStickerTaskView {

	/**
	 * Every override follows the same steps: build the command, let the queue record it under its
	 * strategy, then deliver it directly only if at least one view is attached.
	 */
	override fun setDataWithBind(list: List<ScreenElement>) {
		val command = SetDataWithBindCommand(list)
		// beforeApply runs even when no view is attached, so the command stays queued and Moxy
		// replays it when a view attaches.
		mViewCommands.beforeApply(command)
		val views = mViews
		// Delivery and afterApply are skipped when no view is attached; one-shot commands
		// therefore stay queued until the next attach.
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.setDataWithBind(list)
			}
			// afterApply comes after delivery so a OneExecution command can be removed from the
			// queue once shown; for AddToEndSingle commands the entry stays in place.
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Separate command class from setDataWithBind, so the newest call of each list setter can sit
	 * in the queue at the same time.
	 */
	override fun setDataWithoutBind(list: List<ScreenElement>) {
		val command = SetDataWithoutBindCommand(list)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.setDataWithoutBind(list)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Replayed on reattach, so the create button's last requested visibility survives recreation;
	 * a later call replaces the earlier one in the queue.
	 */
	override fun changeCreateButtonVisibility(isVisible: Boolean) {
		val command = ChangeCreateButtonVisibilityCommand(
			isVisible
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.changeCreateButtonVisibility(isVisible)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Only the most recent alert model is held for replay.
	 */
	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(
			ui
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.fillAlert(ui)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * clearFocus is queued under AddToEndSingle, so it is also replayed on every reattach, not
	 * just run once.
	 */
	override fun clearFocus() {
		val command = ClearFocusCommand()
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.clearFocus()
			}
			mViewCommands.afterApply(command)
		}
	}

	override fun setVisibilityPriceBanner(isVisible: Boolean) {
		val command = SetVisibilityPriceBannerCommand(
			isVisible
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.setVisibilityPriceBanner(isVisible)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Price text and price-banner visibility are separate commands, each replayed on its own, so
	 * the banner's shown state and its text can come from different calls.
	 */
	override fun setPrice(price: String) {
		val command = SetPriceCommand(
			price
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.setPrice(price)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * One-shot: the scroll to the invalid element happens on delivery only and is not redone when
	 * the view is recreated.
	 */
	override fun scrollToError(key: ScreenElementKey) {
		val command = ScrollToErrorCommand(
			key
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.scrollToError(key)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Carries the sheet kind, the screen element key and the current choice. With no view attached
	 * it waits in the queue until the next attach and is dropped after it is shown.
	 */
	override fun showSingleSelectorByType(
		type: CreateStickerTaskSheetTypes,
		key: ScreenElementKey,
		selectedItem: SpaceMnemonic,
	) {
		val command = ShowSingleSelectorByTypeCommand(
			type, key, selectedItem
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showSingleSelectorByType(type, key, selectedItem)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * The current choice is passed as a string alongside the choices rather than as an index,
	 * unlike showPrintFormatSelector.
	 */
	override fun showDeclarationTypeSelector(selectedItem: String, types: List<String>) {
		val command = ShowDeclarationTypeSelectorCommand(
			selectedItem, types
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showDeclarationTypeSelector(selectedItem, types)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Takes only a position index; no list of formats travels with this command.
	 */
	override fun showPrintFormatSelector(selectedItemIndex: Int) {
		val command = ShowPrintFormatSelectorCommand(
			selectedItemIndex
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showPrintFormatSelector(selectedItemIndex)
			}
			mViewCommands.afterApply(command)
		}
	}

	override fun showLayoutUploadSelector() {
		val command = ShowLayoutUploadSelectorCommand()
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showLayoutUploadSelector()
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Gallery and camera requests are one-shot, so a picker is not relaunched after recreation; a
	 * request made with no view attached fires on the next attach.
	 */
	override fun getLayoutFromGallery() {
		val command = GetLayoutFromGalleryCommand()
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.getLayoutFromGallery()
			}
			mViewCommands.afterApply(command)
		}
	}

	override fun getLayoutFromCamera() {
		val command = GetLayoutFromCameraCommand()
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.getLayoutFromCamera()
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Both dates travel inside the command, so a delayed delivery still uses the dates from the
	 * original call.
	 */
	override fun showDatePicker(selectedDate: Date, minDate: Date) {
		val command = ShowDatePickerCommand(
			selectedDate, minDate
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showDatePicker(selectedDate, minDate)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * The explicit strategy here equals the interface default; the newest placeholder replaces any
	 * earlier one in the queue.
	 */
	override fun fillPlaceholder(ui: PlaceholderUiData) {
		val command = FillPlaceholderCommand(
			ui
		)
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.fillPlaceholder(ui)
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * showLoader and fillPlaceholder use different command classes, so queueing one does not
	 * remove the other, and both can be replayed on reattach in queue order.
	 */
	override fun showLoader() {
		val command = ShowLoaderCommand()
		mViewCommands.beforeApply(command)
		val views = mViews
		if (views != null && !views.isEmpty()) {
			for (view in mViews) {
				view.showLoader()
			}
			mViewCommands.afterApply(command)
		}
	}

	/**
	 * Each command's tag string names its method, and apply replays the stored arguments onto a
	 * given view; this is how a reattached view is restored.
	 */
	inner class ShowLoaderCommand internal constructor() :
		ViewCommand<CreateStickerTaskView>("showLoader", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showLoader()
		}
	}

	inner class FillPlaceholderCommand internal constructor(
		val ui: PlaceholderUiData,
	) : ViewCommand<CreateStickerTaskView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.fillPlaceholder(ui)
		}
	}

	/**
	 * Queue behaviour follows the strategy class given here, which matches the interface's
	 * OneExecution annotation for this method.
	 */
	inner class ShowDatePickerCommand internal constructor(
		val selectedDate: Date,
		val minDate: Date,
	) : ViewCommand<CreateStickerTaskView>("showDatePicker", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showDatePicker(selectedDate, minDate)
		}
	}

	inner class GetLayoutFromGalleryCommand internal constructor() :
		ViewCommand<CreateStickerTaskView>("getLayoutFromGallery", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.getLayoutFromGallery()
		}
	}

	inner class GetLayoutFromCameraCommand internal constructor() :
		ViewCommand<CreateStickerTaskView>("getLayoutFromCamera", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.getLayoutFromCamera()
		}
	}

	inner class ShowLayoutUploadSelectorCommand internal constructor() :
		ViewCommand<CreateStickerTaskView>("showLayoutUploadSelector", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showLayoutUploadSelector()
		}
	}

	inner class ShowPrintFormatSelectorCommand internal constructor(
		val selectedItemIndex: Int,
	) : ViewCommand<CreateStickerTaskView>("showPrintFormatSelector", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showPrintFormatSelector(selectedItemIndex)
		}
	}

	inner class ShowDeclarationTypeSelectorCommand internal constructor(
		val selectedItem: String,
		val types: List<String>,
	) : ViewCommand<CreateStickerTaskView>("showDeclarationTypeSelector", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showDeclarationTypeSelector(selectedItem, types)
		}
	}

	/**
	 * Holds the sheet object itself, so a replay reuses the same title resource and option list.
	 */
	inner class ShowSingleSelectorByTypeCommand internal constructor(
		val type: CreateStickerTaskSheetTypes,
		val key: ScreenElementKey,
		val selectedItem: SpaceMnemonic,
	) : ViewCommand<CreateStickerTaskView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.showSingleSelectorByType(type, key, selectedItem)
		}
	}

	inner class ScrollToErrorCommand internal constructor(
		val key: ScreenElementKey,
	) : ViewCommand<CreateStickerTaskView>("scrollToError", OneExecutionStateStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.scrollToError(key)
		}
	}

	inner class SetPriceCommand internal constructor(
		val price: String,
	) : ViewCommand<CreateStickerTaskView>("setPrice", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.setPrice(price)
		}
	}

	inner class SetVisibilityPriceBannerCommand internal constructor(
		val isVisible: Boolean,
	) : ViewCommand<CreateStickerTaskView>("setVisibilityPriceBanner", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.setVisibilityPriceBanner(isVisible)
		}
	}

	/**
	 * It takes no arguments and still uses AddToEndSingle, so at most one clearFocus is ever
	 * queued.
	 */
	inner class ClearFocusCommand internal constructor() :
		ViewCommand<CreateStickerTaskView>("clearFocus", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.clearFocus()
		}
	}

	inner class FillAlertCommand internal constructor(
		val ui: AlertUi,
	) : ViewCommand<CreateStickerTaskView>("fillAlert", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.fillAlert(ui)
		}
	}

	inner class ChangeCreateButtonVisibilityCommand internal constructor(
		val isVisible: Boolean,
	) : ViewCommand<CreateStickerTaskView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.changeCreateButtonVisibility(isVisible)
		}
	}

	inner class SetDataWithoutBindCommand internal constructor(
		val list: List<ScreenElement>,
	) : ViewCommand<CreateStickerTaskView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.setDataWithoutBind(list)
		}
	}

	/**
	 * apply runs on each replay, so the same list instance is handed to every view that attaches.
	 */
	inner class SetDataWithBindCommand internal constructor(
		val list: List<ScreenElement>,
	) : ViewCommand<CreateStickerTaskView>("setDataWithBind", AddToEndSingleStrategy::class.java) {

		override fun apply(view: CreateStickerTaskView) {
			view.setDataWithBind(list)
		}
	}
}
