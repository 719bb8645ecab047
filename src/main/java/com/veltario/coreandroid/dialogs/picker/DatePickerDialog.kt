/*
 * Builds a Material date picker that opens on a given day, optionally bounded by minimum and
 * maximum days, and reports the outcome through ResultBroadcasters. The input date's day, month
 * and year are turned into UTC millis for the initial selection. The bounds are first reduced to
 * midnight by getAbsoluteDate and then become forward and backward validators. Confirming sends
 * code 1138 with a Date at local midnight of the chosen day. Cancelling sends code 1508 with 0.
 */
package com.veltario.coreandroid.dialogs.picker

import com.core.stuffs.date.calendarDay
import com.core.stuffs.date.calendarMonth
import com.core.stuffs.date.calendarYear
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DatePickerDialog {
    companion object {

        fun create(titleRes: Int, date: Date, minDate: Date?, maxDate: Date?): MaterialDatePicker<Long> {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, date.calendarDay())
            calendar.set(Calendar.MONTH, date.calendarMonth())
            calendar.set(Calendar.YEAR, date.calendarYear())
            // The fields were set but not yet recomputed, so changing the zone here makes them be
            // read as a UTC date, which matches the UTC day the picker selection expects.
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            val utc = calendar.time

            val constraintsBuilder = CalendarConstraints.Builder()
            val builder = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText(titleRes)
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(utc.time)
            // listOfNotNull drops any missing bound, so with no bounds the composite validator has
            // an empty list and every day stays selectable.
            constraintsBuilder.setValidator(
                CompositeDateValidator.allOf(
                    listOfNotNull(
                        (minDate?.let { getAbsoluteDate(it) }
                            ?.let { DateValidatorPointForward.from(it.time) }),
                        (maxDate?.let { getAbsoluteDate(it) }
                            ?.let { DateValidatorPointBackward.before(it.time) })
                    )
                )
            )
            builder.setCalendarConstraints(constraintsBuilder.build())

            val picker = builder.build()
            // The picker returns UTC-midnight millis, so the day is read in UTC and rebuilt at
            // local midnight. For example, in UTC-5, 10 March 00:00 UTC is 9 March 19:00 local,
            // yet the result stays 10 March.
            picker.addOnPositiveButtonClickListener { result ->
                val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                utcCalendar.timeInMillis = result
                val localCalendar = Calendar.getInstance()
                // clear() zeroes the time fields so the Date sent lands exactly at local midnight.
                localCalendar.clear()
                localCalendar.set(
                    utcCalendar.get(Calendar.YEAR),
                    utcCalendar.get(Calendar.MONTH),
                    utcCalendar.get(Calendar.DAY_OF_MONTH)
                )
                ResultBroadcasters.sendResult(1138, localCalendar.time)
            }
            picker.addOnNegativeButtonClickListener {
                ResultBroadcasters.sendResult(1508, 0)
            }
            return picker
        }


        /**
         * Zeroes the time of day in the local zone, then switches to UTC before recomputing, so
         * the same calendar day is read as midnight UTC, the form the validators compare against.
         */
        private fun getAbsoluteDate(date: Date): Date {
            val calendarUtc: Calendar = Calendar.getInstance()
            calendarUtc.time = date
            calendarUtc[Calendar.HOUR_OF_DAY] = 0
            calendarUtc[Calendar.MINUTE] = 0
            calendarUtc[Calendar.SECOND] = 0
            calendarUtc[Calendar.MILLISECOND] = 0
            calendarUtc.timeZone = TimeZone.getTimeZone("UTC")
            return calendarUtc.time
        }
    }
}
