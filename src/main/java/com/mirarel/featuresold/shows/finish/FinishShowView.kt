/*
 * Declares the screen contract a presenter drives to render the finish screen: top bar text, a
 * list of check-cell criteria, a button's visibility and an alert.
 */
package com.mirarel.featuresold.shows.finish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi

interface FinishShowView : MvpView {

    /**
     * Every method here uses AddToEndStrategy, so each call is queued and all queued calls are
     * replayed in order when a view reattaches, not just the latest.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun setTopBarInfo(ticketType: String, ticketId: Long)

    @StateStrategyType(AddToEndStrategy::class)
    fun showCriteria(criteria: List<CheckCellElement>)

    @StateStrategyType(AddToEndStrategy::class)
    fun changeButtonVisibility(gone: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun fillAlert(ui: AlertUi)
}
