/*
 * Ticket-selection delegate that lists open buy tickets and, when one is clicked, starts creating
 * a mortgage ticket for it. A click shows the loader overlay, loads the ticket by id, and fails
 * the chain with AlreadyExistsMortgage if any child ticket is an open mortgage. Both outcomes hide
 * the overlay first. On success the dialog router forwards to the mortgage creation screen; on
 * failure showError picks a dialog by error type. The companion object is also the key used to
 * look up this delegate.
 */
package com.quararo.ticketsries.ticketselect.delegate.mortgage

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.AlreadyExistsMortgage
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate

import io.reactivex.rxkotlin.subscribeBy

class CreateMortgageTicketFromListDelegate constructor(
    private val dialogRouter: DialogRouter,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val ticketInteractor: TicketInteractor,
    override val resourceManager: ResourceManager
) : TicketSelectDelegate() {

    /**
     * The companion object itself is the lookup key, so the class name is the key string.
     */
    companion object : TicketSelectDelegateKey("CreateMortgageTicketFromListDelegate")

    /**
     * Limits the list to Buy tickets whose status is OPEN.
     */
    override val filter: TicketsFilter = TicketsFilter(
        types = listOf(TicketsFilter.Type.Buy),
        statuses = Status.OPEN.toList()
    )

    override fun onTicketClick(id: Long) {
        /**
         * The overlay started here has to be finished in both subscribe callbacks, or it stays on
         * screen.
         */
        overlayInteractor.startLoading()

        ticketInteractor.getById(id)
            .doOnSuccess {
                // An exception thrown inside doOnSuccess becomes an error in the Single, so this
                // check sends control to onError instead of onSuccess.
                if (it.childTickets.any { ticket ->
                        ticket.type == TicketName.MORTGAGE && ticket.status == Status.OPEN
                    }) {
                    throw AlreadyExistsMortgage()
                }
            }
            .subscribeBy(
                onError = {
                    overlayInteractor.finishLoading()
                    showError(it, id)
                },
                onSuccess = {
                    overlayInteractor.finishLoading()

                    dialogRouter.forward(TicketScreens.CreateMortgageTicketScreen(id, false, true))
                }
            )
    }

    /**
     * AlreadyExistsMortgage shows a message that includes the ticket id. Any other error shows
     * only a generic error title. Both dialogs have a single OK button in the accent colour.
     */
    private fun showError(error: Throwable, ticketId: Long) = when (error) {
        is AlreadyExistsMortgage -> dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    message = resourceManager.getString(R.string.tickets_already_exists_mortgage, ticketId),
                    positiveTextRes = R.string.shared_ok,
                    positiveColorRes = ColorDesc.accentNormal
                )
            )
        )

        else -> dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    titleRes = R.string.shared_error,
                    positiveTextRes = R.string.shared_ok,
                    positiveColorRes = ColorDesc.accentNormal
                )
            )
        )
    }
}
