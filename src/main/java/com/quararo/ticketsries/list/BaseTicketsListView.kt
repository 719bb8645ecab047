/*
 * Defines what a ticket list screen can be told to show, and how each call is kept for replay to a
 * view that attaches later. Calls with the append strategy pile up in call order. The three calls
 * sharing TICKETS_TAG form one group for the main content, and scrollToTop runs once.
 */
package com.quararo.ticketsries.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner

interface BaseTicketsListView: MvpView{

    @StateStrategyType(value = AddToEndStrategy::class)
    fun setApplicationBanner(banner: ApplicationBanner)

    /**
     * Callers through this interface that omit needShowFilterCreateButton pass false, and
     * overrides inherit that default.
     */
    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = TICKETS_TAG)
    fun showData(data: List<Any>, needShowFilterCreateButton: Boolean = false)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun setVisibleNotification(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = TICKETS_TAG)
    fun showErrorStub(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = TICKETS_TAG)
    fun showLoader()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showNoTicketsStub(needShowFilterCreateButton: Boolean )

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showPageError(error: Throwable)

    /**
     * Appended on each call, so a view that attaches later replays every show and hide call in
     * order.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showPageProgress()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun hidePageProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToTop()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItems: List<TicketListStatus>)

    companion object {
        // Shared by showData, showErrorStub and showLoader, whose commands carry this tag in place
        // of a method name.
        const val TICKETS_TAG = "TICKETS_TAG"
    }
}
