/*
 * Applies as-you-type phone formatting to the text after each edit. It passes the current text to
 * the formatter and writes the result back only when it differs. No callback runs after the
 * rewrite.
 */
package com.core.stuffs.text

import android.text.Editable
import android.text.TextWatcher
import com.core.stuffs.format.PhoneNumberFormatter

class PhoneNumberFormatTextWatcher(private val formatter: PhoneNumberFormatter) : TextWatcher {
    /**
     * Set during the rewrite so that the afterTextChanged call triggered by replace returns at
     * once.
     */
    private var changing = false

    override fun afterTextChanged(editable: Editable?) {
        if (changing || editable == null) {
            return
        }
        changing = true
        val formatted = formatter.toAsYouTypeFormat(editable.toString())
        if (editable.toString() != formatted) {
            // The comparison uses the untrimmed result, but the text written back has its trailing
            // whitespace removed.
            editable.replace(0, editable.length, formatted.trimEnd())
        }
        changing = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
