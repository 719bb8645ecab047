/*
 * Declares the screen contract that a presenter drives: top bar info, phone formatting, agency
 * name, raising and clearing field errors, button visibility, focus and alert content.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.arellomobile.mvp.MvpView
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi

interface CreateAgencyShowByObjectView : MvpView {
    fun setTopBarInfo(ticketId: Long, ticketType: String)
    fun setPhoneTextChanger(phoneNumberFormatter: PhoneNumberFormatter)
    fun setAgencyName(name: String)
    fun showAgencyNotSelectedError()
    fun clearAgencyNotSelectedError()
    fun showInvalidPhoneError()
    fun showEmptyAddressError()
    fun showEmptyRealtorError()
    fun changeButtonVisibility(visible: Boolean)
    fun clearFocus()
    fun fillAlert(ui: AlertUi)
}
