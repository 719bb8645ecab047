/*
 * After each edit, cuts the text to maxLength and then removes every match of the regex. The
 * result is passed to onFormatted.
 */
package com.core.stuffs.text

import android.text.Editable

class RegexFormatTextWatcher(
    private val regex: Regex,
    private val maxLength: Int? = null,
    private val onFormatted: (String) -> Unit
) : EmptyTextWatcher() {

    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s == null || isChanging) {
            return
        }
        isChanging = true
        // Cutting happens before removal, so the result can be shorter than maxLength: with the
        // regex [^0-9] and maxLength 4, "12a345" becomes "12a3" and then "123".
        maxLength?.let {
            s.replace(0, s.length, s.toString().take(it))
        }
        val formatted = s.toString().replace(regex, "")
        s.replace(0, s.length, formatted)
        onFormatted(formatted)
        isChanging = false
    }

}
