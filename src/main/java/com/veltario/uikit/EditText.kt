/*
 * EditText that wraps its context in a ContextThemeWrapper with EditTextTheme, so that theme
 * styles it, defaulting to the platform editTextStyle.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText

open class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(ContextThemeWrapper(context, R.style.EditTextTheme), attrs, defStyle)
