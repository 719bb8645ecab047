/*
 * Declares the calls a presenter makes on the insurance ticket creation screen to set the type,
 * currency, subtitles, alert and create-button visibility.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.arellomobile.mvp.MvpView
import com.core.models.data.currency.Currency
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketType

interface CreateInsuranceTicketView : MvpView {
    fun setType(type: InsuranceTicketType)
    fun setCurrency(currency: Currency?)
    fun setBankSubtitle(subtitle: String?)
    fun setBeneficiarySubtitle(subtitle: String?)
    fun fillAlert(ui: AlertUi)
    fun changeCreateButtonVisibility(visible: Boolean)
}
