/*
 * Fragment extensions that build the time or date picker and show it on the fragment's
 * childFragmentManager under fixed tags. Results are not returned here; they arrive through
 * ResultBroadcasters from the listeners set in create.
 */
package com.veltario.coreandroid.dialogs.picker

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.core.stuffs.time.Time
import com.veltario.coreandroid.R
import java.util.Date

fun Fragment.showTimePickerDialog(
    @StringRes titleRes: Int = R.string.shared_select_time,
    time: Time = Time.DEFAULT
) {
    val datePicker = TimePickerDialog.create(titleRes, time)
    datePicker.show(childFragmentManager, "TIME_PICKET_TAG")
}

/**
 * date has no default, so callers must pass it by name whenever they rely on the default titleRes.
 */
fun Fragment.showDatePickerDialog(
    @StringRes titleRes: Int = R.string.shared_select_date,
    date: Date,
    minDate: Date? = null,
    maxDate: Date? = null
) {
    val datePicker = DatePickerDialog.create(titleRes, date, minDate, maxDate)
    datePicker.show(childFragmentManager, "DATE_PICKER_TAG")
}
