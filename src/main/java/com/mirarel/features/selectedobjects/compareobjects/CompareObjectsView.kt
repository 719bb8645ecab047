package com.mirarel.features.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.cards.objectcompare.CardObjectCompare

/**
 * Interface view to compare objects screen
 */
interface CompareObjectsView : MvpView {

    /**
     * Show cards objects
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCards(items: List<CardObjectCompare>)

    /**
     * Show cards at the given positions
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPositionsCards(firstItemPosition:Int,secondItemPosition: Int)

    /**
     * Show error
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    /**
     * Show loader
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * Show empty result
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyResult()

    /**
     * Set data
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(items: List<Any>)

    /**
     * Set selected objects text
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedObjectsText(text: String)

    /**
     * Show selected objects bottom sheet
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

}
