/*
 * Declares the screen operations the mortgage-ticket presenter can call, with each method's
 * annotation choosing how Moxy keeps that call for views that attach later.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.mnemonics.internaltickets.TicketUrgencyType
import com.veltario.uikit.alert.AlertUi

interface CreateMortgageTicketView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: CreateMortgageTicketPresenter.CreateMortgageTicketState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCreateButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBrokerFio(fio: String?)

    /**
     * Unlike the four methods above, whose latest call is kept and replayed, this one is delivered
     * once and then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTicketUrgencyTypesBottomSheet(items: List<TicketUrgencyType>, currentItem: TicketUrgencyType)
}
