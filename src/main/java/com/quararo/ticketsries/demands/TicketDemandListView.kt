/*
 * Declares the screen commands that the presenter sends to the demand list. The interface-wide
 * AddToEndSingleStrategy keeps only the latest call of each command, for replay.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface TicketDemandListView : MvpView {

    fun showDemands(demands: List<Any>)

    fun showLoader()

    fun showError(error: Throwable)

    fun showPageLoading()

    fun hidePageLoading()

    fun showPageLoadingError()

    fun hidePageLoadingError()

    fun showEmptyView()

}
