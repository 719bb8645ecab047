/*
 * Handles a tap on a ticket in a list limited to open buy tickets, and opens the mortgage-creation
 * screen for it. The chosen ticket is loaded first, and the check for an existing mortgage runs on
 * the loaded data. A loading overlay is started before the request and finished on both success
 * and error. Every failure, including an existing open mortgage, goes through showError, which
 * picks the dialog by exception type.
 */
package com.quararo.ticketsries.ticketselectold.delegate.mortgage

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.navigation.TicketScreens.CreateMortgageTicketScreen
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.AlreadyExistsMortgage
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import io.reactivex.rxkotlin.subscribeBy

/**
 * Делегат для заявки на покупку, по которой проводим ипотеку
 */
class CreateMortgageTicketFromListDelegate(
    private val dialogRouter: DialogRouter,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val ticketInteractor: TicketInteractor,
    override val resourceManager: ResourceManager
) : TicketSelectDelegate() {

    /**
     * The companion object is the key that identifies this delegate, built from a string equal to
     * the class name.
     */
    companion object : TicketSelectDelegateKey("CreateMortgageTicketFromListDelegate")

    /**
     * Only tickets of type Buy in OPEN status are listed, so every click refers to an open buy
     * ticket.
     */
    override val filter: TicketsFilter =
        TicketsFilter(listOf(TicketsFilter.Type.Buy), Status.OPEN.toList())

    override fun onTicketClick(id: Long) {
        /**
         * The overlay stays visible until one of the two subscribeBy callbacks calls
         * finishLoading, and both of them do.
         */
        overlayInteractor.startLoading()
        ticketInteractor.getById(id)
            .doOnSuccess {
                // Если у заявки уже есть ипотека, то выводим сообщение и не пускаем к следующему этапу
                if (it.childTickets.any { ticket -> ticket.type == TicketName.MORTGAGE && ticket.status == Status.OPEN })
                    // Throwing inside doOnSuccess turns the success into an error, so onError runs
                    // and the navigation in onSuccess is skipped. For example, children [MORTGAGE
                    // CLOSED, MORTGAGE OPEN] throw, while children [MORTGAGE CLOSED] let the flow
                    // continue.
                    throw AlreadyExistsMortgage()
            }
            .subscribeBy(
                onError = {
                    overlayInteractor.finishLoading()
                    showError(it, id)
                },
                onSuccess = {
                    overlayInteractor.finishLoading()
                    dialogRouter.forward(CreateMortgageTicketScreen(id, false, true))
                }
            )
    }

    /**
     * The ticket id is passed in only so the existing-mortgage message can include it.
     */
    private fun showError(throwable: Throwable, ticketId: Long) {
        if (throwable is AlreadyExistsMortgage) {
            // The dialog cannot be cancelled, so the user has to press the positive button to
            // close it.
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    title = resourceManager.getString(R.string.tickets_already_exists_mortgage, ticketId),
                    positiveText = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        } else {
            // Any other error, such as a failed load, shows the generic error alert with a single
            // OK action.
            dialogRouter.forward(
                AlertDialogScreen(
                    arguments = AlertDialogFragment.Arguments(
                        messageRes = R.string.shared_error,
                        positiveTextRes = R.string.shared_ok,
                        positiveColorRes = ColorDesc.accentNormal,
                        negativeColorRes = ColorDesc.textSecondary
                    )
                )
            )
        }
    }
}
