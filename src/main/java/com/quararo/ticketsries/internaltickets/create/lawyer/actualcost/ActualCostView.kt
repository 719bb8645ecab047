/*
 * Contract between the actual-cost presenter and its screen: element lists, button visibility,
 * loader or content state, error scrolls and three choice sheets, with each annotation setting how
 * the state layer queues the call for replay.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostPaymentType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.DiscountType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ExpensesType

interface ActualCostView : MvpView {
    /**
     * Replays keep only the latest call per method name, so two calls leave one queued list; the
     * with-bind variant has its own name and is queued separately.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithoutBind(list: List<ScreenElement>, )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>, )

    /**
     * Runs once and is then dropped, so a screen that attaches later does not scroll again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToError(keyForScroll: ScreenElementKey)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentTypeBottomSheet(
            selected: ActualCostPaymentType?,
            options: List<ActualCostPaymentType>
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showExpenseTypeBottomSheet(
            selected: ExpensesType?,
            options: List<ExpensesType>
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDiscountTypeBottomSheet(
            selected: DiscountType?,
            options: List<DiscountType>,
            isForBuyer: Boolean
    )

    /**
     * Loader and content are queued under different names, so both are replayed; after showLoader,
     * showContent, showLoader the queue holds showContent then showLoader.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent()
}
