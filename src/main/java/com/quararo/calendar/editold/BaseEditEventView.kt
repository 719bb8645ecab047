/*
 * Declares the calls a presenter makes on the edit-event screen: switching between loader, error
 * and list, updating list data and the save button, scrolling to an element, opening date and time
 * pickers, dropping focus and filling an alert.
 */
package com.quararo.calendar.editold

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

interface BaseEditEventView : MvpView {

    fun showLoader()
    fun showError(uiData: PlaceholderUiData)
    fun setData(fields: List<ScreenElement>)
    fun setDataWithBind(fields: List<ScreenElement>)
    fun changeButtonVisibility(isGone: Boolean)
    fun scrollToPosition(keyForScroll: ScreenElementKey)
    fun showDatePicker(selectedDate: Date, minDate: Date)
    fun showTimePicker(time: Time)
    fun clearFocus()
    fun fillAlert(ui: AlertUi)

}
