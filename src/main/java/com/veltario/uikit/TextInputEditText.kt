/*
 * An EditText for Material text fields, themed with EditTextTheme through a wrapped context, whose
 * hint on Meizu devices below Android P is read from TextView's private mHint field by reflection.
 */
package com.veltario.uikit

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.core.stuffs.string.upCase

open class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : com.google.android.material.textfield.TextInputEditText(
    ContextThemeWrapper(context, R.style.EditTextTheme),
    attrs,
    defStyleAttr
) {

    override fun getHint(): CharSequence? {
        // Any reflection failure, such as the field not existing, falls back to the normal hint
        // lookup.
        return if (Build.MANUFACTURER.upCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return try {
                val field = TextView::class.java.getDeclaredField("mHint").apply { isAccessible = true }
                return field.get(this) as? CharSequence
            } catch (e: Exception) {
                super.getHint()
            }
        } else {
            super.getHint()
        }
    }
}
