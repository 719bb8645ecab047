/*
 * Subclasses the Material Components button, defaulting its style attribute to
 * materialButtonStyle.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet

class MaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : com.google.android.material.button.MaterialButton(
    context, attrs, defStyleAttr
)
