/*
 * Contract for a screen that defers a ticket: loader, reason list, chosen date, enabled button,
 * errors, alert content and a date picker. By default each call is kept as the latest state and
 * replayed to a re-attached view.
 */
package com.quararo.ticketsries.detailed.delay

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

@StateStrategyType(AddToEndSingleStrategy::class)
interface DeferTicketView : MvpView {

    fun showLoader()

    fun setReasons(reasons: List<ReasonUi>)

    fun showDeferDate(formattedDate: String)

    fun setButtonEnable()

    fun showError(error: Throwable)

    fun fillAlert(alertUi: AlertUi)

    /**
     * Overrides the default so a picker request is delivered once and is not shown again when the
     * view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)
}
