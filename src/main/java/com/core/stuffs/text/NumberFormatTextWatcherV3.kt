/*
 * Reformats an integer entry in place after each edit. It keeps at most maxLength digits, parses
 * them with parseAsLong, caps the value at maxNumber and formats it with the given NumberFormat.
 * It then replaces the whole text and calls onFormatted, with an isChanging flag to skip the call
 * that its own replace triggers.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher
import com.core.stuffs.string.empty
import java.text.NumberFormat

class NumberFormatTextWatcherV3(
    private val format: NumberFormat,
    private val maxNumber: Long = MAX_NUMBER_DEFAULT,
    private val maxLength: Int = Int.MAX_VALUE,
    private val onFormatted: () -> Unit
) : TextWatcher {

    /**
     * This matches the primary constructor called with the default cap and no length limit.
     */
    constructor(format: NumberFormat, onFormatted: () -> Unit) :
            this(format, MAX_NUMBER_DEFAULT, Int.MAX_VALUE, onFormatted)

    companion object {
        private const val MAX_NUMBER_DEFAULT = 20_000_000_000L
    }

    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isChanging) {
            isChanging = true
            // The digit limit applies before the cap: with maxLength 3, "12 345" keeps "123" and
            // gives 123.
            val number = s.toString()
                .filter { it.isDigit() }.toString()
                .take(maxLength)
                .let { format.parseAsLong(it)?.coerceAtMost(maxNumber) }
            // When no digits remain, number is null and format throws, so the text becomes empty.
            val numberFormat = try {
                format.format(number)
            } catch (ignored: Exception) {
                String.empty()
            }
            // Filters are cleared so that a length filter cannot cut the formatted text, which may
            // be longer than the typed digits once grouping is added.
            val filters = s.filters
            s.filters = emptyArray()
            s.replace(0, s.length, numberFormat)
            s.filters = filters
            onFormatted()
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
