/*
 * With AddToEndSingleStrategy, only the latest render call and the latest fillAlert call are kept
 * and replayed when a view attaches again.
 */
package com.quararo.calendar.eventdetailed.googleevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface GoogleEventView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: GoogleEventState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
