/*
 * Declares the calls a presenter makes on the older ticket card. There is no interface-level
 * strategy, so each method states its own. Twelve methods use AddToEndSingleStrategy and keep
 * their latest call for replay, and twelve use OneExecutionStateStrategy.
 * DetailedTicketView$$State builds each command with the same strategy class as the annotation
 * here, so changing one strategy means changing both places.
 */
package com.quararo.ticketsries.detailedold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.depositInfo.DepositInfoUi
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi
import com.quararo.ticketsries.data.ticket.visit.TicketVisitUi
import com.quararo.ticketsries.detailed.TicketSectionItem
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import java.util.Date

/**
 * The ticket card of the older tickets screens. The screen's state is replayed on reattach; dialogs,
 * permission requests and external actions run once.
 */
interface DetailedTicketView : MvpView {

    /**
     * showLoader, showContent and showError are separate kinds, so replacing one never removes the
     * others. After the calls loader then content, both are replayed, with the loader first.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(ticket: TicketUi, delayDate: String?, closeDate: String?, depositInfoUi: DepositInfoUi?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicketStages(ticketStages: List<TicketStageUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisibleTicketStages()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRealtorVisit(visit: TicketVisitUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShortClientInfo()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun shortPikButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun configureShortPikInfo(secondText: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicketAdvancedSources(advancedSource: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateOnlineContractTip()

    /**
     * Calls made while no view is attached are not merged: each queued call reaches the next
     * attached view once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContacts(items: List<ClientContactsItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenu(items: List<DetailedTicketMenuItem>)

    /**
     * Both dates are non-null here, so a caller must always supply a minimum date.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestLocationPermission()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openApplicationSettings()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToOpenEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCall(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)

    /**
     * Both callbacks are passed through unchanged; for a queued call they reach the view only at
     * its next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String, doOnLinkOpen: () -> Unit, doOnLinkNotOpen: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenTelegram(link: String, doOnLinkOpen: () -> Unit, doOnLinkNotOpen: () -> Unit)
}
