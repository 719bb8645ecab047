/*
 * Declares the calls the transfer-ticket screen accepts: transmission type, button visibility,
 * start and end dates, fields with errors, alert, realtor and reason. The interface-level
 * AddToEndSingleStrategy makes each of these keep only its latest call, which is replayed on
 * reattach. The type selector and the date picker override this with OneExecutionStateStrategy, so
 * each opens once and is not replayed.
 */
package com.quararo.ticketsries.detailed.transfer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.mnemonics.ticket.TransmissionType
import com.veltario.uikit.alert.AlertUi
import java.util.Date

@StateStrategyType(AddToEndSingleStrategy::class)
interface TransferTicketView : MvpView {
    fun setTransmissionType(type: TransmissionType)
    fun changeButtonVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransmissionTypeSelector(types: List<TransmissionType>, selectedType: TransmissionType)
    fun setStartDate(date: String?)
    fun setEndDate(date: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date?)
    fun showErrorFields(fieldsWithError: List<TransferTicketFieldKey>)
    fun fillAlert(ui: AlertUi)
    fun setRealtor(specialist: String)
    fun setReason(reason: String)
}
