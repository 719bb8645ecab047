/*
 * Declares the commands a presenter can send to the interregional transfer screen. The strategy
 * annotation on each method decides whether a call is kept for replay to a view that attaches
 * later.
 */
package com.quararo.ticketsries.interregional

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface TransferToInterregionalView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEstateCity(name: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRealtor(name: String, isEnabledState: Boolean = true)

    /**
     * One-execution strategy: the error mark is dropped from the queue once it has been delivered,
     * so a recreated view does not show it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEstateCityError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)
}
