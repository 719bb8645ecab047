/*
 * Defines the view contract. Under AddToEndSingleStrategy, the view state keeps only the latest
 * render and the latest alert, and replays them to a view that attaches.
 */
package com.quararo.calendar.eventdetailed.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface MassEventView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: MassEventState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
