/*
 * Passes each edit through YearFormatter, always replacing the whole text with the result and then
 * calling onFormatted.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher

class YearFormatTextWatcher(
    private val yearFormatter: YearFormatter,
    private val onFormatted: () -> Unit,
) : TextWatcher {

    /**
     * Guards against the call that the replace below triggers.
     */
    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isChanging) {
            isChanging = true
            s.replace(0, s.length, yearFormatter.format(s.toString()))
            onFormatted()
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
