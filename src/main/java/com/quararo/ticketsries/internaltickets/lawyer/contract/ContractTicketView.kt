/*
 * Declares what ContractTicketPresenter can ask its screen to show: the ticket data, the comment
 * count, an error placeholder or a loader.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.juristic.JuristicTicketUi

interface ContractTicketView : MvpView {

    fun showData(ticket: JuristicTicketUi)

    fun updateCommentsCount(count: Int)

    /**
     * AddToEndSingleStrategy keeps only the latest call of this method queued for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlaceholder(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()
}
