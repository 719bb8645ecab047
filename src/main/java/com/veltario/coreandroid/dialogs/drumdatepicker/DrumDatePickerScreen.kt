/*
 * Navigation entry for the drum date picker: create() passes the constructor values to
 * DrumDatePickerDialogFragment.newInstance, with defaults of no year bounds, a title from
 * String.empty() and the day column shown.
 */
package com.veltario.coreandroid.dialogs.drumdatepicker

import androidx.fragment.app.DialogFragment

import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.DialogScreen

import java.util.Date

class DrumDatePickerScreen(
    private val date: Date,
    private val minDate: Date? = null,
    private val maxDate: Date? = null,
    private val title: String = String.empty(),
    private val isShowDay: Boolean = true
) : DialogScreen() {
    override fun create(): DialogFragment {
        return DrumDatePickerDialogFragment.newInstance(
            DrumDatePickerDialogFragment.Arguments(
                date = date,
                minDate = minDate,
                maxDate = maxDate,
                title = title,
                isShowDay = isShowDay
            )
        )
    }
}
