/*
 * Declares the display commands for the remuneration screen. RemunerationView$$State implements
 * them, records each call as a command and forwards it to attached views.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFieldsUi
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatusUi
import java.util.Date

interface RemunerationView : MvpView {

    fun showData(testDocument: List<RemunerationDocumentUi>)
    fun showLoader()
    fun showError(error: Throwable)
    fun setRemunerationValue(remunerationUi: RemunerationFieldsUi)
    fun showErrorDepositDate()
    fun showErrorMentor()
    fun showErrorMortgage()
    fun showErrorAnotherAN()
    fun showErrorTradeData()
    fun fillAlert(ui: AlertUi)
    /**
     * Null is allowed; the state class records and forwards it unchanged.
     */
    fun showTicketStatus(ticketStatus: TicketStatusUi?)
    fun setShowButtonVisibility(isVisible: Boolean)
    fun showDatePicker(selectedDate: Date)
    fun showActionsSelector()
}
