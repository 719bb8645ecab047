/*
 * Compound view of three NumberPicker drums for day, month and year, inflated from a layout and
 * configured from styled attributes. Month and year changes recompute the day drum's upper limit,
 * so the selection always forms a real calendar date. setDate and getDate convert between the
 * drums and a Date through Calendar. The drums' text fields are made non-editable, so values
 * change only by scrolling.
 */
package com.veltario.coreandroid.dialogs.drumdatepicker

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker

import com.core.stuffs.compat.getShortMonths
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.setGone

import java.util.Calendar
import java.util.Date

class DrumDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val dayPicker: NumberPicker
    private val monthPicker: NumberPicker
    private val yearPicker: NumberPicker
    private val dayContainer: LinearLayout

    init {
        inflate(context, R.layout.view_drum_date_picker, this)
        dayPicker = findViewById(R.id.dayPicker)
        monthPicker = findViewById(R.id.monthPicker)
        yearPicker = findViewById(R.id.yearPicker)
        dayContainer = findViewById(R.id.dayContainer)
        context.obtainStyledAttributes(attrs, R.styleable.DrumDatePickerView, defStyleAttr, 0).apply {
            try {
                isShowDay(getBoolean(R.styleable.DrumDatePickerView_isShowDay, true))
                // Year limits default to 1900 and 2100 unless the layout sets minYear or maxYear;
                // callers can narrow them later with setMinYear and setMaxYear.
                setMinYear(getInteger(R.styleable.DrumDatePickerView_minYear, 1900))
                setMaxYear(getInteger(R.styleable.DrumDatePickerView_maxYear, 2100))
                dayPicker.minValue = 1
                monthPicker.minValue = 0
                monthPicker.maxValue = 11
                // Month values are Calendar's 0-based indices, so 0..11 maps straight to
                // Calendar.MONTH; the label array must hold one entry for each value in that
                // range.
                monthPicker.displayedValues = context.getShortMonths().toTypedArray()
                yearPicker.wrapSelectorWheel = false
            } finally {
                recycle()
            }
        }
        setListeners()
        // Gives the day drum a maximum for the initial year and month before any setDate.
        updateMaxDay()
        disableSoftKeyboard()
    }

    fun setOnDateChangeListener(listener: OnDateChangeListener) {

    }

    fun isShowDay(isShow: Boolean) {
        dayContainer.setGone(!isShow)
    }

    fun setDate(date: Date) = Calendar.getInstance().apply {
        time = date
        yearPicker.value = get(Calendar.YEAR)
        monthPicker.value = get(Calendar.MONTH)
        // The day range is fixed for the new month before the day is set: going from February to
        // 31 March would otherwise clamp 31 to 28 or 29.
        updateMaxDay()
        dayPicker.value = get(Calendar.DAY_OF_MONTH)
    }

    fun getDate(): Date {
        // Calendar.getInstance starts at now, so the result keeps the current time of day. The day
        // drum's limit keeps set from rolling into the next month, and a hidden day drum still
        // contributes its value.
        return with(Calendar.getInstance()) {
            set(yearPicker.value, monthPicker.value, dayPicker.value)
            time
        }
    }

    fun setMinYear(minYear: Int) {
        yearPicker.minValue = minYear
    }

    fun setMaxYear(maxYear: Int) {
        yearPicker.maxValue = maxYear
    }

    private fun setListeners() {
        dayPicker.setOnValueChangedListener { _, _, _ ->  }
        monthPicker.setOnValueChangedListener { _, _, _ -> updateMaxDay() }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateMaxDay() }
    }

    private fun updateMaxDay() {
        // Day 1 keeps the month from rolling over while it is measured; for example, year 2024
        // with month 1 gives 29. A maximum below the current day pulls the day down to it.
        val lastDay = with(Calendar.getInstance()) {
            set(yearPicker.value, monthPicker.value, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        dayPicker.maxValue = lastDay
    }

    private fun disableSoftKeyboard() {
        // Each NumberPicker holds an EditText child; making it unfocusable with TYPE_NULL input
        // keeps the soft keyboard from opening on tap.
        arrayOf(dayPicker, monthPicker, yearPicker).forEach { picker ->
            val childCount = picker.childCount
            for (i in 0 until childCount) {
                (picker.getChildAt(i) as? EditText)?.apply {
                    isFocusable = false
                    inputType = InputType.TYPE_NULL
                }
            }
        }
    }

    interface OnDateChangeListener {

    }
}
