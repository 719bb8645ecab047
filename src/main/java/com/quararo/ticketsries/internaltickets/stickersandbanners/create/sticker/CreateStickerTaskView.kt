/*
 * Declares the commands the sticker-task presenter sends to its screen: list content, button and
 * price-banner visibility, alerts, placeholders, and one-off pickers and selectors. Moxy wraps
 * each call in a view command, and the strategy annotations decide whether a call is replayed to a
 * recreated view or delivered once.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

/**
 * Default strategy: only the latest call of each method is kept and replayed, so a view reattached
 * after rotation gets the current list, price and visibility rather than the whole history.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateStickerTaskView : MvpView {

	fun setDataWithBind(list: List<ScreenElement>)

	fun setDataWithoutBind(list: List<ScreenElement>)

	fun changeCreateButtonVisibility(isVisible: Boolean)

	fun fillAlert(ui: AlertUi)

	fun clearFocus()

	fun setVisibilityPriceBanner(isVisible: Boolean)

	fun setPrice(price: String)

	/**
	 * One-shot events run once on an attached view and are then dropped, so a dialog or scroll is
	 * not repeated after recreation.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun scrollToError(key: ScreenElementKey)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showSingleSelectorByType(
		type: CreateStickerTaskSheetTypes,
		key: ScreenElementKey,
		selectedItem: SpaceMnemonic,
	)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showDeclarationTypeSelector(selectedItem: String, types: List<String>)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showPrintFormatSelector(selectedItemIndex: Int)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showLayoutUploadSelector()

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun getLayoutFromGallery()

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun getLayoutFromCamera()

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showDatePicker(selectedDate: Date, minDate: Date)

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun fillPlaceholder(ui: PlaceholderUiData)

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun showLoader()
}
