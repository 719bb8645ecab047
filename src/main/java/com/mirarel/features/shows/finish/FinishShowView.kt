/*
 * Declares the calls that drive the finish-show screen: loading and error states, the criteria
 * check list, the date and time pickers and their text, the alert, and button and reason-field
 * visibility.
 */
package com.mirarel.features.shows.finish

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface FinishShowView : MvpView {
	fun showData(criteria: List<CheckCellElement>)

	fun showLoader()
	fun showError(error: Throwable)

	fun showDateError(isError: Boolean)

	fun showTimePicker(time: Time)
	fun showDatePicker(selectedDate: Date, maxDate: Date)

	fun changeButtonVisibility(gone: Boolean)

	fun changeButtonEnabled(isEnabled: Boolean)

	fun changeAnotherReasonVisibility(gone: Boolean)

	fun fillAlert(ui: AlertUi)

	fun setDate(date: String)
	fun setTime(time: String)
}
