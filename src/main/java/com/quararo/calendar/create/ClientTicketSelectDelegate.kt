/*
 * Lets the user pick a client ticket of the buy, rent, sell or rent-out type that is active, on
 * deposit or deferred. On a click, the full ticket is loaded on the io scheduler and reduced to
 * its id and client name. The result is broadcast on the main thread and the dialog is closed. A
 * failure instead shows an alert whose retry repeats the whole click.
 */
package com.quararo.calendar.create

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.dorroro.calendar.R
import com.fenritro.configuration.AlertController
import network.HttpError

class ClientTicketSelectDelegate(
        resourceManager: ResourceManager,
        ticketInteractor: TicketInteractor,
        private val scheduler: SchedulersProvider,
        private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    companion object : TicketSelectDelegateKey("ClientTicketSelectDelegate")

    override val resourceManager = resourceManager

    override val ticketInteractor = ticketInteractor

    override val titleRes = R.string.shared_client_ticket

    override val subtitleRes = R.string.tickets_search_hint

    override val filter = SpaceTicketsFilter(
            types = listOf(
                    TicketType.BUY,
                    TicketType.RENT,
                    TicketType.SELL,
                    TicketType.RENT_OUT
            ),
            statuses = listOf(
                    TicketStatus.ACTIVE,
                    TicketStatus.DEPOSIT,
                    TicketStatus.DEFERRED
            )
    )
    override fun onTicketClick(ticket: ShortTicket) {
        ticketInteractor.getMyTicketById(ticket.id)
                .map {
                    // A null client gives an empty fio, so the broadcast always carries a non-null
                    // name.
                    return@map ShortTicket(
                            id = ticket.id,
                            fio = it.client?.fio ?: ""
                    )
                }
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
                    .subscribe(
                        {
                            // result code of the selected client ticket
                            ResultBroadcasters.sendResult(10101600, it)
                            // The dialog exits only after the result has been sent.
                            dialogRouter.exit()
                        },
                        {
                            // Retry calls onTicketClick again with the same ticket, which starts a
                            // fresh request.
                            handleError(it) { onTicketClick(ticket) }
                        }
                    )
    }

    private fun handleError(error: Throwable, listener: () -> Unit) {
        // The checks run in order, so a network error wins even when it is also an HttpError. Only
        // HttpError server errors get the service alert; everything else gets the simple one.
        val alertUi = when {
            error.isNetworkError() ->
                AlertUi.NetworkError(listener, ::closeAlert)
            error is HttpError && error.isServerError() ->
                AlertUi.ServiceError(listener, ::closeAlert)
            else ->
                AlertUi.SimpleError(listener, ::closeAlert)
        }
        // When alertController is null, no alert is shown and the error goes unreported.
        alertController?.fillAlert(alertUi)
    }

    /**
     * Every error alert built above uses this as its close action, which replaces the alert with
     * AlertUi.Empty.
     */
    private fun closeAlert() {
        alertController?.fillAlert(AlertUi.Empty)
    }

}
