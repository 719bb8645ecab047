/*
 * Defines the operations a presenter uses to drive a staged object-creation screen: moving between
 * three stages with a toolbar title, refreshing each stage's element list, and showing one-off UI
 * such as a scroll, a single-choice sheet or a date picker. Each method's strategy annotation
 * decides whether the view state replays the call to a view that attaches later.
 */
package com.quararo.ticketsries.createobjectold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.android.animator.StageType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * This default applies to every method not annotated otherwise: only the latest call of each kind
 * is kept for replay, so a reattached view gets the newest stage, list, button and alert state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateObjectView : MvpView {

    fun showFirstStage(isNext: Boolean, toolbarText: String)

    fun showSecondStage(isNext: Boolean, toolbarText: String)

    fun showThirdStage(toolbarText: String)

    fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType)

    fun update(list: List<ScreenElement>, stageType: StageType)

    fun clearFocus()

    fun changeSaveButtonVisibility(isGone: Boolean)

    fun fillAlert(ui: AlertUi)

    /**
     * One-shot: the call is delivered once and then dropped, so a recreated view does not scroll
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey)

    /**
     * Also one-shot, so a reattached view does not reopen a sheet that was already shown.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleSelectorByType(type: CreateObjectSheetTypes, key: ScreenElementKey, options: List<Mnemonic>,
                                 selectedItem: Mnemonic)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)
}
