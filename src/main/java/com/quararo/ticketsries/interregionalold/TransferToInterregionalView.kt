/*
 * Declares what a presenter can tell the estate-city screen to show: the chosen estate city, a
 * one-off city error, alert content and button visibility, each with its own replay strategy.
 */
package com.quararo.ticketsries.interregionalold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface TransferToInterregionalView: MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEstateCity(name: String)

    /**
     * Shown once only, and not restored when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEstateCityError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)
}
