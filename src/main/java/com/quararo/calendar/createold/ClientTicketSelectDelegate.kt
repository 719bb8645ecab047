/*
 * Configures a ticket selector for choosing a client's ticket. It supplies the title, the search
 * hint and a filter by deal type and status to the `TicketSelectDelegate` base. When a ticket is
 * tapped, it loads the full ticket on the IO scheduler, turns it into a `ShortTicket` holding the
 * id and the client's name, broadcasts that result, and closes the dialog. On failure it shows an
 * alert chosen by error kind, with a retry that repeats the whole click and a close action that
 * empties the alert.
 */
package com.quararo.calendar.createold

import com.core.models.data.ticket.ShortTicket
import com.core.models.data.ticket.Status
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.dorroro.calendar.R
import javax.inject.Inject
import network.HttpError

class ClientTicketSelectDelegate @Inject constructor(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val scheduler: SchedulersProvider,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    override val titleRes: Int = R.string.shared_client_ticket

    override val hintRes: Int = R.string.tickets_search_hint

    /**
     * Only tickets with one of the four listed deal types and a status of OPEN or DEPOSIT are
     * offered.
     */
    override val filter: TicketsFilter =
        TicketsFilter(
            listOf(
                TicketsFilter.Type.Buy,
                TicketsFilter.Type.Rent,
                TicketsFilter.Type.Sale,
                TicketsFilter.Type.Lease,
            ),
            listOf(Status.OPEN, Status.DEPOSIT)
        )

    /**
     * The ticket is fetched again by id rather than taken from the list. A missing client or name
     * becomes an empty string, so the result always carries a non-null name.
     */
    override fun onTicketClick(id: Long) {
        ticketInteractor
            .getById(id)
            .map { ShortTicket(id, it.client?.fio?.toString() ?: "") }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(
                {
                    // Hands the chosen ticket back to the screen that opened the selector
                    ResultBroadcasters.sendResult(10101600, it)
                    // Exits only after the result has been sent, so the receiving screen gets the
                    // ticket before the selector closes.
                    dialogRouter.exit()
                },
                {
                    // Retry calls `onTicketClick` with the same id, which starts a new fetch and a
                    // new subscription.
                    handleError(it) { onTicketClick(id) }
                }
            )

    }

    /**
     * Checks run in order. A network error wins first. An `HttpError` that reports a server error
     * gets the service alert. Any other failure, including a non-server `HttpError`, gets the
     * simple alert.
     */
    private fun getErrorUi(err: Throwable, onRetry: () -> Unit): AlertUi =
        when {
            err.isNetworkError() -> AlertUi.NetworkError(onRetry, ::closeAlert)
            err is HttpError && err.isServerError() -> {
                AlertUi.ServiceError(onRetry, ::closeAlert)
            }
            else -> AlertUi.SimpleError(onRetry, ::closeAlert)
        }

    /**
     * If no alert controller is set, the safe call does nothing and no alert is shown or cleared.
     */
    private fun closeAlert() {
        alertController?.fillAlert(AlertUi.Empty)
    }

    private fun handleError(it: Throwable, action: () -> Unit) {
        getErrorUi(it) { action() }.let { err -> alertController?.fillAlert(ui = err) }
    }

    companion object : TicketSelectDelegateKey("ClientTicketSelectDelegate")
}
