/*
 * Defines what the trade-data entry screen must be able to do. It can show a loader, data, an
 * error or an alert, and it can flag or clear a validation error on each input field, with every
 * show...Error paired with a clear...Error. It also fills in values, opens a date picker, toggles
 * a button and scrolls to an error position. Because it extends MvpView, presenters call it
 * through the replaying state class in TradeDataViewState.kt.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.tradedata.TradeDataUi
import java.util.Date

interface TradeDataView : MvpView {

    fun clearFocus()

    fun showError(error: Throwable)

    fun showLoader()

    fun showData()

    fun fillAlert(ui: AlertUi)

    fun showBuilderError()

    fun showGpError()

    fun showFloorError()

    fun showFlatNumberOnCourtError()

    fun showRoomsCountError()

    fun showAreaError()

    fun showContractDateError()

    fun showContractNumberError()

    fun showObjectCostError()

    fun showActualCostError()

    fun setTradeDataValue(tradeDataUi: TradeDataUi)

    fun setContractMembers(items: List<TextFieldElement>)

    /**
     * currencySymbol is nullable, so implementations must accept null and still show the text
     * value.
     */
    fun setTradeDataTextValue(tradeDataUi: TradeDataUi, currencySymbol: String?)

    fun clearBuilderError()

    fun clearGPError()

    fun clearFloorError()

    fun clearFlatNumberOnCourtError()

    fun clearRoomsCountError()

    fun clearAreaError()

    fun clearContractDateError()

    fun clearContractNumberError()

    fun clearObjectCostError()

    fun clearActualCostError()

    fun clearTradeDataTextValue()

    fun showDatePicker(selectedDate: Date)

    fun changeButtonVisibility(gone: Boolean)

    fun scrollToPosition(errorPosition: TradeDataErrorPositions)
}
