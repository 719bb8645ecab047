/*
 * Declares what a presenter can tell the create-agency-show screen: top bar ticket info, agency
 * and field errors, the agency name, button visibility, focus and alert content. Each call is
 * queued for replay by its state class.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface CreateAgencyShowView : MvpView {
    fun setTopBarInfo(ticketType: String, ticketId: Long)

    fun showAgencyNotSelectedError()

    fun clearAgencyNotSelectedError()

    fun showInvalidPhoneError()

    fun showEmptyAddressError()

    fun showEmptyAgentError()

    fun setAgencyName(name: String)

    fun changeButtonVisibility(visible: Boolean)

    fun clearFocus()

    fun fillAlert(ui: AlertUi)
}
