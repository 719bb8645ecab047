/*
 * Declares what the actual-cost screen must support: showing the cost value, replacing its list of
 * screen elements with or without a bind and a scroll target, showing or hiding a button, and
 * opening an expenses choice dialog.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Each method uses AddToEndSingleStrategy, so the view state keeps only the latest call of each
 * method and replays it when a view attaches.
 */
interface ActualCostView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showActualCostValue(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithoutBind(list: List<ScreenElement>, keyForScroll: ScreenElementKey?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>, keyForScroll: ScreenElementKey?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showExpensesDialog(title: Int, selected: String, options: List<String>, block: (Int) -> Unit)
}
