/*
 * Declares the commands an event-edit presenter sends to its screen, which BaseEditEventFragment
 * implements and BaseEditEventView$$State queues and replays.
 */
package com.quararo.calendar.edit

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
    /**
     * Takes a row key, not an index; the implementing view resolves the position.
     */
    fun scrollToPosition(keyForScroll: ScreenElementKey)
    fun showDatePicker(selectedDate: Date, minDate: Date)
    fun showTimePicker(time: Time)
    fun clearFocus()
    fun fillAlert(ui: AlertUi)
}
