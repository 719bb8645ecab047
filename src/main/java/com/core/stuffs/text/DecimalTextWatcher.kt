/*
 * Reformats a decimal entry in place after each edit. It splits the text at the first comma or
 * dot, parses the whole part through the given format's parseAsLong, caps it at maxNumber, and
 * cuts the fraction to maxRemainderLength digits. It then writes back "whole.fraction" and calls
 * onFormatted. The format is used only for parsing, so the whole part is written back without
 * grouping.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher
import com.core.stuffs.string.empty
import java.text.NumberFormat

class DecimalTextWatcher(
    private val format: NumberFormat,
    private val maxNumber: Long = MAX_NUMBER_DEFAULT,
    private val maxRemainderLength: Int = 1,
    private val onFormatted: () -> Unit,
) : TextWatcher {

    companion object {
        private const val MAX_NUMBER_DEFAULT = 20_000_000_000L
    }

    /**
     * Set while this watcher rewrites the text, so the afterTextChanged call that its own replace
     * triggers returns at once.
     */
    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isChanging) {
            isChanging = true
            // For "1234,56" the parts are ["1234","56"]; with maxRemainderLength 1 the result is
            // "1234.5". Any text after a second separator is dropped.
            val parts = s.toString().replace(',', '.').split('.')
            var fraction: String = if (parts.size >= 2) parts[1] else String.empty()
            val widePart: Long? = format.parseAsLong(parts[0])?.coerceAtMost(maxNumber)
            // Once the cap is reached, the fraction is dropped: "25000000000,5" with the default
            // cap becomes "20000000000".
            if (widePart == maxNumber) {
                fraction = String.empty()
            }
            var wholeFormat = widePart?.toString() ?: ""
            // Keep a trailing separator just typed by the user, unless the maximum is reached
            if (s.length > 1 && (s[s.length - 1] == '.' || s[s.length - 1] == ',') && widePart != maxNumber) {
                wholeFormat += "."
            }
            val fractionFormat: String = if (fraction.isNotEmpty()) wholeFormat +
                    (if (!wholeFormat.contains('.')) "." else "") +
                    fraction.take(maxRemainderLength)
            else wholeFormat

            // Input filters are lifted for the rewrite so they cannot reject or cut the
            // replacement, and then restored.
            val filters = s.filters
            s.filters = emptyArray()
            s.replace(0, s.length, fractionFormat)
            s.filters = filters
            onFormatted()
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
