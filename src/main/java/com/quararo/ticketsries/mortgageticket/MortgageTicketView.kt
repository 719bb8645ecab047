/*
 * Declares the calls a mortgage ticket screen accepts: showing content, loading and error states,
 * comment counts, the broker, the parent ticket, the task status and the credit parameters.
 */
package com.quararo.ticketsries.mortgageticket

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.quararo.ticketsries.dataspace.ticket.internaltickets.CreditParamsPreviewUi

/**
 * The AddToEndStrategy on the interface applies to every method, so each call is queued and
 * replayed to views that attach later.
 */
@StateStrategyType(AddToEndStrategy::class)
interface MortgageTicketView : MvpView {

    fun showScreen()
    fun updateCommentsCount(count: Int)
    fun showError(error: Throwable)
    fun showBroker(staff: SpecialistSpacePreviewUi?)
    fun showLoader()
    fun showParentTicket(parentTicketId: Long)
    /**
     * statusRes is a string resource id, not display text.
     */
    fun setTaskStatus(@StringRes statusRes: Int)
    fun setCreditParams(creditParams: List<CreditParamsPreviewUi>)
}
