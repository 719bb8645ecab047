/*
 * Declares what a presenter can tell the auction screen to do: switch between loader and content,
 * show promotion, bet, date and button text, toggle the cancel option, flag per-field errors, fill
 * an alert and open a date picker bounded by optional dates.
 */
package com.mirarel.featuresold.ads.auction

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface AdAuctionView : MvpView {

    fun showLoader()

    fun showContent()

    fun showPromotion(value: String)

    fun showBet(value: String)

    fun showCancelAuction()

    fun hideCancelAuction()

    fun showBetValue(value: String)

    fun showStartDate(value: String)

    fun showEndDate(value: String)

    fun showTitleMessageButton(value: String)

    fun showErrorAuction(error: Throwable)

    fun clearFocus()

    fun showStepError()

    fun showStartDateError()

    fun showEndDateError()

    fun showBetError()

    fun fillAlert(ui: AlertUi)

    fun showDatePicker(selectedDate: Date?, minDate: Date?, maxDate: Date?)
}
