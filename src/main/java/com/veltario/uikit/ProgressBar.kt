/*
 * Progress spinner that tints its indeterminate drawable when inflated, using the
 * indeterminateDrawableTint attribute or the primaryNormal color, and again whenever setColor is
 * called.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import com.core.stuffs.resources.ColorDesc

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.progressBarStyle
) : android.widget.ProgressBar(context, attrs, defStyleAttr) {

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar, defStyleAttr, R.style.ProgressBar)

        try {
            val tint = attr.getColor(R.styleable.ProgressBar_indeterminateDrawableTint, ColorDesc.primaryNormal.create(context))
            // mutate() gives this view its own drawable state, so the color filter does not reach
            // other views that share the same drawable.
            indeterminateDrawable?.mutate()?.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        } finally {
            // Recycling in finally returns the TypedArray even if reading the color throws.
            attr.recycle()
        }
    }
    
    fun setColor(colorDesc: ColorDesc) {
        val bgr = indeterminateDrawable
        val intColor = colorDesc.create(context)
        bgr?.mutate()?.setColorFilter(intColor, PorterDuff.Mode.SRC_IN);
    }

}
