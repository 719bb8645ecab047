/*
 * Shows how many characters of another TextView's text fall outside a set of restricted
 * characters, and updates after every edit of that target. The restricted set comes from the
 * counterRestrictionsOld attribute.
 */
package com.veltario.uikit

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.core.stuffs.text.EmptyTextWatcher

class CounterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.textInputStyle
) : AppCompatTextView(context, attrs, defStyle) {

    var target: TextView? = null
        set(value) {
            // Detaching from the previous target first means only the current target updates this
            // counter; assigning null just detaches. The count appears only after the target's
            // text next changes.
            field?.removeTextChangedListener(textChangeListener)
            field = value
            value?.addTextChangedListener(textChangeListener)
        }

    private val textChangeListener by lazy {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                text = calculateCount(s).toString()
            }
        }
    }

    private var counterRestrictions = CharArray(0)

    init {
        // A missing or empty attribute keeps the empty array, so every character counts.
        context.obtainStyledAttributes(attrs, R.styleable.CounterTextView, defStyle, 0).use { attr ->
            attr.getStringCompat(R.styleable.CounterTextView_counterRestrictionsOld)
                ?.takeIf(String::isNotEmpty)
                ?.let(String::toCharArray)
                ?.let { counterRestrictions = it }
        }
    }

    private fun calculateCount(text: Editable?): Int {
        if (text == null)
            return 0
        val newString = StringBuilder()
        for (i in 0 until text.length) {
            val c: Char = text[i]
            if (counterRestrictions.contains(c)) {
                newString.append(c)
            }
        }
        // Counts the characters that are not restricted. With restrictions " -" and text "a b-c",
        // 5 minus 2 gives 3.
        return text.length - newString.length
    }
}
