/*
 * Declares what EditPhoneTicketPresenter can show on the edit-phone screen: country name, code
 * prefix, three errors and the success icon.
 */
package com.quararo.ticketsries.edit.phones

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * This is the default strategy for every method below.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EditPhoneTicketView : MvpView {
    fun setCountryName(name: String)
    fun setCountryCodePhone(phonePrefix: String)
    fun showFormatError()
    fun showDuplicateError()
    fun showPhoneError()
    fun showSuccessIcon()
    fun hideSuccessIcon()
}
