/*
 * A Material TextInputLayout that reads three extra XML options at construction: hiding the error
 * icon, a hint marked as required, and helper text; setHintRequired marks an existing hint later.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import com.veltario.uikit.extensions.concatWithRequired

@Suppress("unused")
open class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr) {

    init {
        // With defStyleAttr and defStyleRes both 0, values come only from the XML attributes and
        // the theme, not from a default style.
        context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, 0, 0).run {
            try {
                // The icon is removed only when withErrorIcon is present and false; when absent
                // the default stays.
                if (hasValue(R.styleable.TextInputLayout_withErrorIcon)) {
                    if (!getBoolean(R.styleable.TextInputLayout_withErrorIcon, false)) {
                        hideErrorIconDrawable()
                    }
                }

                getStringCompat(R.styleable.TextInputLayout_hintRequired).takeIf { it.isNotEmpty() }?.let { hint ->
                    this@TextInputLayout.hint = hint.concatWithRequired(context)
                }

                if (hasValue(com.google.android.material.R.styleable.TextInputLayout_helperText)) {
                    helperText = getStringCompat(com.google.android.material.R.styleable.TextInputLayout_helperText)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Setting hint for required field
     * Field hint should exist
     */
    fun setHintRequired() {
        // A null hint stays null, so the hint must be set before this call.
        hint = hint?.concatWithRequired(context)
    }

    /**
     * Hide drawable of error icon
     */
    private fun hideErrorIconDrawable() {
        setErrorIconDrawable(null)
    }
}
