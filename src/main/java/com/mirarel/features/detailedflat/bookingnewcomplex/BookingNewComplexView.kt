/*
 * Declares the calls a booking screen accepts: reserve-date text, a progress indicator, and a date
 * picker with a lower bound.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.arellomobile.mvp.MvpView
import java.util.Date

interface BookingNewComplexView : MvpView {

    fun setReserveBeforeDate(suspendedDateString: String?)

    fun showProgress()

    fun hideProgress()

    fun showDatePicker(selectedDate: Date, minDate: Date)
}
