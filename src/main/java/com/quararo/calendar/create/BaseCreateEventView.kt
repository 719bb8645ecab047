/*
 * Contract that the create-event presenter drives. It pushes lists of screen elements, toggles a
 * button, opens date and time pickers, scrolls to an element by key, clears focus and shows
 * alerts.
 */
package com.quararo.calendar.create

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface BaseCreateEventView : MvpView{
    fun setData(fields: List<ScreenElement>)
    fun setDataWithBind(fields: List<ScreenElement>)
    fun changeButtonVisibility(isGone: Boolean)
    fun showDatePicker(selectedDate: Date)
    fun showTimePicker(time: Time)
    fun scrollToPosition(keyForScroll: ScreenElementKey)
    fun clearFocus()
    fun fillAlert(ui: AlertUi)
}
