/*
 * Configures the ticket picker for a counter ticket and sends the chosen ticket back as a result.
 * The inherited TicketSelectDelegate reads the title, hint, input type and filter fields.
 * onTicketClick loads the full ticket off the main thread, sends the result and closes the dialog,
 * or shows an error with a retry.
 */
package com.quararo.ticketsries.createobjectold

import android.text.InputType
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate

internal class CounterTicketsListDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter,
    private val scheduler: SchedulersProvider
) : TicketSelectDelegate() {

    /**
     * The companion object is itself the key, so the class name can be passed wherever a
     * TicketSelectDelegateKey is expected.
     */
    companion object : TicketSelectDelegateKey("CounterTicketsListDelegate")

    override val withSubTitle = false

    override val titleRes = R.string.shared_counter_ticket_title

    override val hintRes = R.string.lawyer_ticket_number

    override val inputType = InputType.TYPE_CLASS_NUMBER

    /**
     * Only Buy tickets with the OPEN status are listed.
     */
    override val filter: TicketsFilter = TicketsFilter(
        types = listOf(TicketsFilter.Type.Buy),
        statuses = Status.OPEN.toList()
    )

    override fun onTicketClick(id: Long) {
        // The result pairs the ticket id with the client's fio as text, which is null when the
        // ticket has no client or no fio.
        ticketInteractor.getById(id)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe({
                // 17748 is the result code of the counter ticket selection
                ResultBroadcasters.sendResult(
                    17748,
                    it.id to it.client?.fio?.toString()
                )
                dialogRouter.exit()
            }) {
                // On failure, the alert's retry calls onTicketClick again with the same id, and
                // its other action clears the alert; if alertController is null, no alert is
                // shown.
                alertController?.fillAlert(AlertUi.SimpleError({ onTicketClick(id) }, {
                    alertController?.fillAlert(AlertUi.Empty)
                }))
            }
    }
}
