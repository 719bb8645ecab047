/*
 * Supplies the new-complex booking variant of a ticket selection list by setting its title, ticket
 * filter and key, and by reacting to ticket taps. A tap loads the ticket by id. Success opens the
 * booking screen with the id and the ticket's type name, and failure opens an error dialog. The
 * dialog's action calls onTicketClick again with the same id, so each confirm starts a fresh load
 * and, on another failure, a fresh dialog.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.mirarel.R
import com.mirarel.navigation.Screens.BookingNewComplexScreen
import io.reactivex.rxkotlin.subscribeBy

class BookingNewComplexDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter,
    private val scheduler: SchedulersProvider,
    private val networkStatusService: NetworkStatusService
) : TicketSelectDelegate() {

    override val titleRes: Int = R.string.booking_new_buildings_reserve

    /**
     * The companion object is itself the key, built from a name string, so code that looks
     * delegates up by key can refer to BookingNewComplexDelegate directly.
     */
    companion object : TicketSelectDelegateKey("BookingNewComplexDelegate")

    /**
     * The filter combines a one-element type list holding Buy with the OPEN status turned into a
     * list.
     */
    override val filter: TicketsFilter = TicketsFilter(
        listOf(TicketsFilter.Type.Buy),
        Status.OPEN.toList()
    )

    /**
     * subscribeOn runs getById on the io scheduler and observeOn moves both callbacks to main, so
     * dialogRouter.forward is called on the main scheduler in either branch.
     */
    override fun onTicketClick(id: Long) {
        ticketInteractor
            .getById(id)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribeBy(
                onError = {
                    when {
                        // The checks run in order. An error that counts as both a network and a
                        // server error gets the internet-connection message, and one that matches
                        // neither gets the generic message.
                        it.isNetworkError() -> {
                            showErrorDialog(R.string.shared_error_internet_connection, id)
                        }
                        it.isServerError() -> {
                            showErrorDialog(R.string.errors_server_please_retry, id)
                        }
                        else -> {
                            showErrorDialog(R.string.shared_something_went_wrong, id)
                        }
                    }
                },
                onSuccess = {
                    dialogRouter.forward(
                        BookingNewComplexScreen(
                            BookingNewComplexFragment.Arguments(
                                id,
                                it.type.name
                            )
                        )
                    )
                }
            )
    }

    // The dialog's confirm action retries loading the ticket.
    private fun showErrorDialog(errorMessageResource: Int, id: Long) {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.ErrorArguments(
                    errorMessageResource,
                    {
                        onTicketClick(id)
                    }
                )
            )
        )
    }
}
