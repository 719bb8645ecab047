package com.quararo.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import org.robolectric.Shadows.shadowOf

/** The calendar's event forms (new and old): their time fields and the time picker they open. */
object CalendarForms {

    /** The time fields (hh:mm) of a form, start first. */
    fun View.timeFields(): List<EditText> = editTexts().filter { Regex("\\d\\d:\\d\\d").matches(it.text) }

    /** Clicks the form's start time, types [hour] into the time picker it opens and confirms it. */
    fun pickStartHour(activity: RootActivity, form: View, hour: Int) {
        // The field's container takes the click, as a tap on the field gives it.
        generateSequence<View>(form.timeFields().first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the time picker") { activity.supportFragmentManager.all().any { it is MaterialTimePicker && it.view != null } }
        val picker = activity.supportFragmentManager.all().first { it is MaterialTimePicker }.requireView()
        picker.findViewById<ViewGroup>(com.google.android.material.R.id.material_hour_text_input).editTexts().first().setText("$hour")
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        waitUntil(what = "the new start") { form.timeFields().first().text.toString() == "$hour:00" }
    }

    private fun View.editTexts(): List<EditText> =
        if (this is EditText) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).editTexts() } }.orEmpty()
}
