/*
 * Rewrites the EditText as a grouped integer after each edit. It keeps only the digits, parses
 * them as a Long or a BigInteger, and formats the result with the given NumberFormat. It writes
 * the text back, moves the cursor to the end and calls onFormatted.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.core.stuffs.string.empty
import java.text.NumberFormat

class NumberFormatTextWatcherV2(
    private val editText: EditText,
    private val format: NumberFormat,
    private val useBigInteger: Boolean = false,
    private val onFormatted: () -> Unit
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return

        // Detaching the watcher before setText stops the rewrite from calling it again, and
        // reattaching it afterwards restores it.
        editText.removeTextChangedListener(this)

        // If no digits are left, or the digits overflow a Long when BigInteger is off, the value
        // is null.
        val value = if (useBigInteger) {
            editable.toString().replace("\\D".toRegex(), "")
                .toBigIntegerOrNull()
        } else {
            editable.toString().replace("\\D".toRegex(), "").toLongOrNull()
        }

        // A null value makes format throw, so the field ends up empty.
        val formatted = try {
            format.format(value)
        } catch (ex: Exception) {
            String.empty()
        }

        editText.setText(formatted)
        editText.setSelection(formatted.length)

        onFormatted()

        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

}
