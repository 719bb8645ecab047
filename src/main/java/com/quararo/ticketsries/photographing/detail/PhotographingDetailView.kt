/*
 * Moxy view contract for the photographing ticket detail screen. Progress, error and data use
 * AddToEndSingle, so the view state keeps the latest call of each and replays it when a view
 * reattaches. Map, phone call and map dialog use OneExecution, so they run once and are not
 * replayed.
 */
package com.quararo.ticketsries.photographing.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.map.OpenMapHelper
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi

interface PhotographingDetailView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(e: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMap(mapHelper: OpenMapHelper)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCallOn(phoneNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMapDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(ticket: PhotographingTicketUi)
}
