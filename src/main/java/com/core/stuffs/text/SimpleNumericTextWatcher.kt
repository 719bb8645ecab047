/*
 * Caps a plain numeric entry at maxNumber after each edit.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher

class SimpleNumericTextWatcher(
    private val maxNumber: Long,
) : TextWatcher {

    private var isChanging = false

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && !isChanging) {
            isChanging = true
            // The text is replaced only when it parses as a Long above the cap; with a cap of 100,
            // "250" becomes "100". Text that is not numeric or overflows a Long is left as it is.
            editable.toString().toLongOrNull()
                ?.takeIf { it > maxNumber }
                ?.let { editable.replace(0, editable.length, maxNumber.toString()) }
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
