/*
 * Declares the screen operations the create-object presenter can ask of its view: three stages,
 * list updates, scrolling, button visibility, focus, errors, alerts and pickers. Each method
 * carries a Moxy state strategy. AddToEndSingle keeps only the latest call of that method in the
 * view state and replays it when a view attaches. OneExecution delivers a call once and then drops
 * it. As a result, stage, list and button state survive re-attachment, but scrolls, selectors and
 * date pickers are not shown again.
 */
package com.quararo.ticketsries.createobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.android.animator.StageType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

import java.util.Date

import kotlin.Pair

interface CreateObjectView : MvpView {
	/**
	 * Each stage method keeps its own latest call, so after a re-attach the first and second stage
	 * calls can both replay, in the order they were last made.
	 */
	@StateStrategyType(AddToEndSingleStrategy::class) fun showFirstStage(isNext: Boolean, toolbarText: String)
	@StateStrategyType(AddToEndSingleStrategy::class) fun showSecondStage(isNext: Boolean, toolbarText: String)
	@StateStrategyType(AddToEndSingleStrategy::class) fun showThirdStage(toolbarText: String)
	/**
	 * Kept separate from update, so one call of each may be replayed after a re-attach.
	 */
	@StateStrategyType(AddToEndSingleStrategy::class) fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType)
	@StateStrategyType(AddToEndSingleStrategy::class) fun update(list: List<ScreenElement>, stageType: StageType)
	@StateStrategyType(OneExecutionStateStrategy::class) fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey)
	@StateStrategyType(AddToEndSingleStrategy::class) fun changeSaveButtonVisibility(isVisible: Boolean)
	@StateStrategyType(AddToEndSingleStrategy::class) fun changeClearButtonVisibility(isVisible: Boolean)
	@StateStrategyType(AddToEndSingleStrategy::class) fun clearFocus()
	@StateStrategyType(AddToEndSingleStrategy::class) fun showError(uiData: PlaceholderUiData)
	@StateStrategyType(AddToEndSingleStrategy::class) fun fillAlert(ui: AlertUi)
	@StateStrategyType(OneExecutionStateStrategy::class) fun showSingleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedId: Int)
	@StateStrategyType(OneExecutionStateStrategy::class) fun showDatePicker(selectedDate: Date, minDate: Date)
}
