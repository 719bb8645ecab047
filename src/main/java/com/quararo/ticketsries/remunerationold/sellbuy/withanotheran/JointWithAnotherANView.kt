/*
 * Defines what a presenter can ask of this screen through its Moxy view state. That covers error
 * markers and their clearing for full name, buyer phone, price, street and agency, and switching
 * between field groups. It also covers agency display, a loader, alerts, phone formatting, area
 * input options and currency.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import com.arellomobile.mvp.MvpView
import com.core.models.data.currency.Currency
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.agency.AgencyUi

interface JointWithAnotherANView: MvpView {

    fun showErrorFullName()

    fun showErrorBuyerPhone()

    fun showErrorAgency()

    fun clearFocus()

    fun showError(error: Throwable)

    fun showSellFields()

    fun showFlatFields()

    fun showCottageFields()

    fun showOfficesFields()

    fun showGarageFields()

    /**
     * The view state passes defaultCity through unchanged, so its meaning rests with the
     * implementing view.
     */
    fun setAgencyValue(agencyValues: AgencyUi, defaultCity: Boolean)

    fun showLoader()

    fun showErrorPrice()

    fun showErrorStreet()

    fun fillAlert(ui: AlertUi)

    fun setAgencyTextValue(agencyValues: AgencyUi)

    fun clearSeriesIcon()

    fun clearStreetIcon()

    fun clearDistrictIcon()

    fun clearCityIcon()

    fun clearAgencyIcon()

    fun clearAgencyTextValue()

    fun clearErrorFullName()
    fun clearErrorBuyerPhone()
    fun clearErrorPrice()

    fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter)
    fun setAreaImeOptions(showAreaImeOption: Boolean)
    fun setCurrency(currency: Currency)
}
