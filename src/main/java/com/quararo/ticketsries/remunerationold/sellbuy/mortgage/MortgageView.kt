/*
 * Declares the screen contract a presenter drives for the mortgage form: field errors and icons,
 * values, currency, alerts, a date picker and a selector dialog.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.arellomobile.mvp.MvpView
import com.core.models.data.currency.Currency
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageUi
import java.util.Date

/**
 * Extends MvpView, so presenter calls go through MortgageView$$State in this package, which
 * implements every method here and records each call for replay.
 */
interface MortgageView : MvpView {
    fun showError(error: Throwable)
    fun showLoader()
    fun fillAlert(ui: AlertUi)
    fun showErrorPresenceMortgage()
    fun showErrorMortgagePersonalFunds()
    fun showErrorCreditSum()
    fun clearFocus()
    fun setMortgageValue(mortgageUi: MortgageUi)
    fun setCurrency(currency: Currency?)
    fun changeButtonVisibility(gone: Boolean)
    fun showPresenceMortgageDialogSelector(estateTypeName: String?)
    fun setMortgageTextValue(mortgageUi: MortgageUi)
    fun clearBankIcon()
    fun showErrorBank()
    fun showErrorDateLoanAgreement()
    fun clearPresenceMortgageIcon()
    fun clearErrorMortgagePersonalFunds()
    fun clearErrorCreditSum()
    fun clearDateLoanAgreementIcon()
    fun clearMortgageTextValue()
    fun showDatePicker(selectedDate: Date)
}
