/*
 * Builds a 24-hour MaterialTimePicker that opens in keyboard input mode, preset to the given
 * Time's hour and minute. Confirming sends code 1116 with a Time made from the picker's current
 * values. Cancelling sends code 1008 with 0. The caller must show the returned picker itself.
 */
package com.veltario.coreandroid.dialogs.picker

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

class TimePickerDialog {

    companion object {
        fun create(titleRes: Int, time: Time): MaterialTimePicker {
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTitleText(titleRes)
                .setHour(time.hour)
                .setMinute(time.minute)
                .build()
                .apply {
                    addOnPositiveButtonClickListener {
                        // hour and minute resolve to the picker's own properties inside apply and
                        // are read at click time, so they hold what the user entered, not the
                        // preset time.
                        ResultBroadcasters.sendResult(1116, Time(hour, minute))
                    }
                    addOnNegativeButtonClickListener {
                        ResultBroadcasters.sendResult(1008, 0)
                    }
                }
            return picker
        }
    }
}
