/*
 * Declares the screen calls a presenter makes for the finish-show form: a loading state, element
 * lists shown with or without binding, the button's visibility and enabled state, alerts, errors,
 * date and time pickers, and a focus reset.
 */
package com.mirarel.features.shows.finish.`object`

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Вью для подтверждения показа по объекту
 */
interface FinishShowByObjectView : MvpView {
    fun showLoader()
    fun showDataWithBind(elements: List<ScreenElement>)
    fun changeButtonVisibility(gone: Boolean)
    fun changeButtonEnabled(isEnabled: Boolean)
    fun showDataWithoutBind(elements: List<ScreenElement>)
    fun fillAlert(ui: AlertUi)
    fun showError(error: Throwable)
    fun showDatePicker(selectedDate: Date, maxDate: Date)
    fun showTimePicker(time: Time)
    fun clearFocus()
}
