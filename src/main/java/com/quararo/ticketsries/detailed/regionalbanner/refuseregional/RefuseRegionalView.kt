/*
 * Screen contract for the refuse-regional view: loader, reasons list, error, button visibility and
 * enablement, and an alert.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi

/**
 * The refuse-regional-ticket dialog; each method keeps only its latest call.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RefuseRegionalView : MvpView {

    /**
     * No method overrides the interface-level strategy, so every call here goes through
     * AddToEndSingleStrategy.
     */
    fun showLoader()

    fun showReasons(data: List<ReasonUi>, isShowComment: Boolean)

    fun showError(error: Throwable)

    fun changeButtonVisibility(visible: Boolean)

    fun changeButtonEnabled(isEnabled: Boolean)

    fun fillAlert(ui: AlertUi)
}
