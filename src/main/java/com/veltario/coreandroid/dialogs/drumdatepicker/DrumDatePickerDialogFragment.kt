/*
 * Shows a drum-style date picker inside a dialog and reports the outcome through
 * ResultBroadcasters. Callers build it with newInstance, which packs an Arguments value into the
 * fragment's Bundle. The lazy properties read those entries back the first time onCreateDialog
 * touches them, so they come from the retained arguments after re-creation. onCreateDialog seeds a
 * DrumDatePickerView with the date, day visibility and optional year bounds, then wires the OK and
 * Cancel buttons. OK sends the picked date under 6989 and dismisses; each dismissal, including the
 * one after OK, sends RESULT_CANCELED under 6990.
 */
package com.veltario.coreandroid.dialogs.drumdatepicker

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.core.stuffs.date.calendarYear
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.dialogs.alertdialog.CustomAlertDialogBuilder
import com.google.android.material.button.MaterialButton

import java.util.Date

internal class DrumDatePickerDialogFragment : DialogFragment() {

    /**
     * A missing date entry makes the non-null cast fail on first access, while the bound entries
     * may hold null, which their nullable casts let through.
     */
    private val date: Date by lazy { arguments?.getSerializable(DATE_ARGUMENT) as Date }
    private val minDate: Date? by lazy { arguments?.getSerializable(MIN_DATE_ARGUMENT) as Date? }
    private val maxDate: Date? by lazy { arguments?.getSerializable(MAX_DATE_ARGUMENT) as Date? }
    /**
     * Title and day visibility read the entry untyped and throw a NullPointerException naming the
     * key when it is absent, before the cast is tried.
     */
    private val title: String by lazy {
        (arguments?.get(TITLE_ARGUMENT)
            ?: throw NullPointerException("No argument for key [$TITLE_ARGUMENT] in ${javaClass.simpleName}")) as String
    }
    private val isShowDay: Boolean by lazy {
        (arguments?.get(IS_SHOW_DAY)
            ?: throw NullPointerException("No argument for key [$IS_SHOW_DAY] in ${javaClass.simpleName}")) as Boolean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_drum_date_picker, null, false)
        val drumDate = v.findViewById<DrumDatePickerView>(R.id.drumDatePicker)
        val messageTV = v.findViewById<TextView>(R.id.title)
        val okButton = v.findViewById<MaterialButton>(R.id.ok_action)
        val cancelButton = v.findViewById<MaterialButton>(R.id.cancel_action)
        // The date is applied within the view's default year range, and the optional bounds are
        // applied only after it.
        drumDate.setDate(date)
        drumDate.isShowDay(isShowDay)
        // run fires only for a non-null bound, so without minDate or maxDate the view keeps the
        // year limits from its own init, which are the styled attributes or else 1900 and 2100.
        minDate?.run { drumDate.setMinYear(calendarYear()) }
        maxDate?.run { drumDate.setMaxYear(calendarYear()) }
        messageTV.text = title
        okButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // Ignores repeated clicks within two seconds of the last accepted one
            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The date is read from the drums at click time, not from the date argument.
                onPositiveButton(drumDate.getDate())
            }
        })
        cancelButton.setOnClickListener { dismiss() }
        val customAlertDialog = CustomAlertDialogBuilder(requireContext(), R.style.CustomAlertDialog)
            .setView(v)
            .create()
        return customAlertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for Cancel, back and outside taps, and also after OK because onPositiveButton calls
        // dismiss, so listeners on 6990 get a cancel even after a date was sent on 6989.
        ResultBroadcasters.sendResult(6990, Activity.RESULT_CANCELED)
    }

    private fun onPositiveButton(date: Date) {
        ResultBroadcasters.sendResult(6989, date)
        dismiss()
    }

    data class Arguments(
        val date: Date,
        val minDate: Date?,
        val maxDate: Date?,
        val title: String,
        val isShowDay: Boolean,
    )

    companion object {
        fun newInstance(arguments: Arguments): DrumDatePickerDialogFragment{
            val fragment = DrumDatePickerDialogFragment()
            // Bounds are stored even when null; the nullable lazy reads then yield null, and the
            // view keeps its default year range.
            fragment.arguments = Bundle().apply {
                putSerializable(DATE_ARGUMENT, arguments.date)
                putSerializable(MIN_DATE_ARGUMENT, arguments.minDate)
                putSerializable(MAX_DATE_ARGUMENT, arguments.maxDate)
                putString(TITLE_ARGUMENT, arguments.title)
                putBoolean(IS_SHOW_DAY, arguments.isShowDay)
            }
            return fragment
        }

        private const val DATE_ARGUMENT = "DATE_ARGUMENT"
        private const val MIN_DATE_ARGUMENT = "MIN_DATE_ARGUMENT"
        private const val MAX_DATE_ARGUMENT = "MAX_DATE_ARGUMENT"
        private const val TITLE_ARGUMENT = "TITLE_ARGUMENT"
        private const val IS_SHOW_DAY = "IS_SHOW_DAY"

    }
}
