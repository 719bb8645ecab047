/*
 * Fragment helper that makes a text field's done key drop its focus and hide the keyboard.
 */
package com.veltario.coreandroid.fragment

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.core.stuffs.android.view.hideSoftKeyboard
import com.veltario.uikit.text.field.TextFieldView

/**
 * Drop focus on editor done action
 */
fun Fragment.setDropFocusOnEditorAction(view: TextFieldView) {
    // Focus moves to the fragment's root view so the field loses it, and requireView throws if the
    // fragment has no view then. Returning true consumes done; any other action returns false and
    // keeps default handling.
    view.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                requireView().also {
                    it.requestFocus()
                    it.hideSoftKeyboard()
                }
                true
            }

            else -> false
        }
    }
}
