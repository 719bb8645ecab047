/*
 * Keeps the text at most numberLength characters long by cutting off the tail after each edit,
 * then calls onFormatted.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher

class NumberLengthTextWatcher(
    private val numberLength: Int,
    private val onFormatted: () -> Unit,
) : TextWatcher {

    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isChanging) {
            isChanging = true
            // With numberLength 4, "12345" becomes "1234". Shorter text is written back unchanged,
            // but onFormatted is still called.
            val text = numberLength
                .takeIf { s.length > it }?.let { s.subSequence(0, it).toString() }
                ?: s
            // Filters are left in place here, so any input filters also apply to this rewrite.
            s.replace(0, s.length, text)
            onFormatted()
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
