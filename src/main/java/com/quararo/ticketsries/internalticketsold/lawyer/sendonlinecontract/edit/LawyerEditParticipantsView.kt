/*
 * Declares what a presenter can tell the participant edit screen to do: show data, set the country
 * name and phone prefix, clear the phone, fill an alert and show validation errors.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.uikit.alert.AlertUi

/**
 * Each call is kept once, with the latest winning, and is replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface LawyerEditParticipantsView : MvpView {

    fun showData(item: LawyerOnlineContractInfoUi)

    fun clearPhone(prefixPhone: String?)

    fun setCountryName(name: String)

    fun fillAlert(ui: AlertUi)

    fun showInvalidCountryError()

    fun showInvalidPhoneError()

    fun showMatchPhonesError()

    fun setCountryCodePhone(prefixPhone: String)
}
