/*
 * View contract for a screen that shows a loader, a list of ReasonUi items, an error that may be
 * null, and an alert; every method uses AddToEndSingleStrategy, so only the latest call of each is
 * replayed.
 */
package com.quararo.ticketsries.detailed.cancel

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi

interface CancelTicketView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReasons(data: List<ReasonUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
