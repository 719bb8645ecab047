package com.core.stuffs.android.activity.aware

import android.app.Activity
import com.core.stuffs.android.view.hideSoftKeyboard as hideViewSoftKeyboard

/**
 * Hides the soft keyboard of the focused view, or of the window when nothing has focus.
 */
fun Activity.hideSoftKeyboard() {
    (currentFocus ?: window?.decorView)?.hideViewSoftKeyboard()
}
