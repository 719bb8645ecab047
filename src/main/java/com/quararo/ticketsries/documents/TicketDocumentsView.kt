/*
 * Declares what the ticket documents screen can be told: render a whole DocumentsState, fill an
 * alert, and open the specialist notification sheet.
 */
package com.quararo.ticketsries.documents

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.documents.inform.NotifySpecialists

interface TicketDocumentsView : MvpView {
    fun render(state: TicketDocumentsPresenter.DocumentsState)
    fun fillAlert(ui: AlertUi)
    fun showNotifySheetDialog(notifySpecialists: NotifySpecialists)
}
