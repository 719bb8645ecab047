/*
 * Shows its dialog as a Material bottom sheet, keeps a view binder whose views are reset when the
 * view is destroyed, and runs delayed actions on the main thread, dropping any that are still
 * pending when the fragment pauses.
 */
package com.veltario.coreandroid.sheets

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatDialogFragment

import com.core.stuffs.handler.postDelayed
import com.veltario.basemvp.ViewBinder
import com.veltario.basemvp.createBinder
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class VeltarioBottomSheetDialogFragment : AppCompatDialogFragment() {

    protected val bind: ViewBinder = createBinder()

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onPause() {
        super.onPause()

        // Passing null removes every pending callback and message, so an action posted through
        // postDelayed never runs after onPause.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bind.resetViews()
    }

    fun postDelayed(delay: Long, action: () -> Unit) {
        mainHandler.postDelayed(delay, action)
    }
}
