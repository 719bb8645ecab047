/*
 * Declares the commands for the ticket transfer screen: show the chosen reason and specialist,
 * flag reason, specialist or percent errors, and fill an alert.
 */
package com.quararo.ticketsries.detailedold.transfer

import com.arellomobile.mvp.MvpView
import com.core.models.data.specialist.ShortContact
import com.core.models.data.ticket.transferreason.TicketTransferReason
import com.veltario.uikit.alert.AlertUi

interface TransferTicketView : MvpView {
    fun setReason(selectedReason: TicketTransferReason)
    fun setRealtor(specialist: ShortContact)
    fun showReasonError()
    fun showSpecialistError()
    fun showPercentError()
    fun fillAlert(ui: AlertUi)
}
