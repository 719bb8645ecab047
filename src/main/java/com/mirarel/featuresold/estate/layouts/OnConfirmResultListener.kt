/*
 * Handles the confirmed estate-and-ticket pair. It first clears any alert, then either asks the
 * presenter to create an outlined ticket or shows an error alert. The retry on that alert restarts
 * the whole outlined-ticket flow, and the close action dismisses the alert.
 */
package com.mirarel.featuresold.estate.layouts

import com.core.models.data.estate.Estate
import com.core.models.mnemonics.estate.EstateStatus
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.outlined.CreateOutlinedTicket
import com.quararo.ticketsries.data.ticket.Ticket

/**
 * Creates an outlined ticket for an active estate with layouts left to outline,
 * otherwise shows an error alert with retry
 */
internal class OnConfirmResultListener(private val presenter: EditLayoutsPresenter) :
    (Pair<Estate, Ticket>) -> Unit {

    override fun invoke(confirmResult: Pair<Estate, Ticket>) {
        val (currentEstate, ticket) = confirmResult

        // Clearing first means only the error alert from the else branch can remain on screen
        // afterwards.
        presenter.viewState.fillAlert(AlertUi.Empty)

        // Both conditions are required: the estate must be ACTIVE, and the holder must still list
        // items under the not-outlined header.
        if (currentEstate.status == EstateStatus.ACTIVE && presenter.holder.getItemsByKey(presenter.notOutlinedHeader)
                .isNotEmpty()
        ) {
            // A city id of "42" becomes 42L. A null or non-numeric id becomes null.
            presenter.createTicket(
                CreateOutlinedTicket(
                    116L,
                    null,
                    "Realtor",
                    "ries_app_v2",
                    currentEstate.cityId?.toLongOrNull(),
                    currentEstate.ticketId,
                    presenter.id,
                    ticket.client?.riesId,
                    currentEstate.classType,
                )
            )
        } else {
            // This branch covers an inactive estate, or an active one with nothing left to
            // outline.
            presenter.viewState.fillAlert(
                AlertUi.SimpleError(
                    ReloadAfterTicketRetry(presenter),
                    CreateTicketAlertClose(presenter)
                )
            )
        }
    }
}
