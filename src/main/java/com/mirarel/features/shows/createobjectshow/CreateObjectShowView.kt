/*
 * Lists the commands CreateObjectShowPresenter sends to its screen: formatted date and time text,
 * field errors, alerts, keyboard hiding and the two pickers.
 */
package com.mirarel.features.shows.createobjectshow

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface CreateObjectShowView: MvpView {

    fun setDate(date: String);

    fun setTime(time: String);

    fun setDateError()

    fun setTimeError()

    fun fillAlert(ui: AlertUi);

    fun hideKeyboard()

    fun showTimePicker(time: Time)

    fun showDatePicker(selectedDate: Date, minDate: Date)
}
