/*
 * Declares what a presenter can tell the single-ticket detail screen to do: show loading, content
 * or an error, banners, stages, transfer and fixation info, menus and alerts, and one-shot actions
 * such as calling, e-mailing, opening links or picking a date. Every method carries a Moxy state
 * strategy that tells the view state in front of this interface how to keep the call.
 * AddToEndSingleStrategy marks lasting screen state: only the latest call of each kind is kept and
 * replayed when a view reattaches. OneExecutionStateStrategy marks side effects that run once and
 * are then dropped, so they do not repeat after a re-attach.
 */
package com.quararo.ticketsries.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.depositInfo.DepositInfoUi
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.ticket.fixation.FixationBuilderUi
import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfoUi
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.dataspace.ticket.TicketUi
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import java.util.Date

interface DetailedTicketView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(ticket: TicketUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayStatusBanner(statusBanner: StatusBanner)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayDepositBanner(depositInfo: DepositInfoUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideBanner()

    /**
     * Kept as state beside showLoader and showContent rather than replacing them, so which of the
     * three ends up on screen after replay depends on the order they were called.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    /**
     * Like the other OneExecutionStateStrategy methods, this runs once on an attached view, or
     * once on the next attach if none is attached, and is not repeated after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToOpenEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCall(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialogCallAction(
        message: String,
        fullName: String,
        ticketId: Long,
        clientId: Long?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)

    /**
     * The callbacks travel with the request, so a request made while no view is attached keeps
     * them until a view attaches and receives the call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(
        link: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenTelegram(
        link: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicketAdvancedSources(advancedSource: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicketStages(ticketStages: List<TicketStageItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTicketTransferInfo(transferInfo: TicketTransferInfoUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContacts(items: List<ClientContactsItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFixationInfo(title: Int, description: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun configureFixationInfo(
        buildersInfo: List<FixationBuilderUi>,
        canFix: Boolean
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenu(items: List<DetailedTicketMenuItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShortClientInfo()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRewardNotification()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateOnlineContractTip(isTicketOneActionSection: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRewardTaskSheet(ticket: TicketUi)

    /**
     * Both dates are passed through unchanged; any ordering between selectedDate and minDate is up
     * to the caller.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(
        selectedDate: Date,
        minDate: Date
    )
}
