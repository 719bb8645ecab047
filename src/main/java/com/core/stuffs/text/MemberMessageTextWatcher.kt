/*
 * Colours @-mentions in a message as the user types. After each edit it finds every "@" followed
 * by two or more Cyrillic letters, digits or underscores, either at the start or after whitespace.
 * It then clears all existing foreground colour spans and adds a new one over each match before
 * calling onFormatted.
 */
package com.core.stuffs.text

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.core.stuffs.resources.ColorDesc

class MemberMessageTextWatcher(
    private val context: Context,
    private val onFormatted: () -> Unit,
) : TextWatcher {

    private var isChanging = false

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isChanging) {
            isChanging = true
            // A match in the whitespace form includes that whitespace character, so its span
            // starts one character before the "@".
            val matches = "\\s@[а-яА-ЯёЁ\\d_]{2,}|^@[а-яА-ЯёЁ\\d_]{2,}".toRegex()
                .findAll(s)
                .map { it.range.first to it.range.last }
                .toList()
            // Every ForegroundColorSpan is removed first, so a mention that has been edited into a
            // non-match loses its colour.
            s.getSpans(0, s.count(), ForegroundColorSpan::class.java).forEach {
                s.removeSpan(it)
            }
            matches.forEach {
                s.setSpan(
                    ForegroundColorSpan(
                        ColorDesc.linksNormal.create(context)
                    ),
                    it.first,
                    it.second + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            onFormatted()
            isChanging = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
