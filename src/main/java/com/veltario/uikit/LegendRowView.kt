/*
 * Shows an icon next to a text label, inflated from a layout and set up from XML attributes. Both
 * child views are looked up before the attributes are read, because the private setters write
 * straight into them.
 */
package com.veltario.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.core.stuffs.compat.getColorStateListCompat
import com.core.stuffs.compat.getDrawableCompat

class LegendRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val legendIcon: ImageView
    private val legendText: TextView

    init {
        View.inflate(context, R.layout.view_legend_row, this)
        legendIcon = findViewById(R.id.legendIcon)
        legendText = findViewById(R.id.legendText)

        // Icon and tint are applied only when present, so the layout's own values stay otherwise;
        // the text falls back to an empty string.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LegendRowView, defStyleAttr, 0)
        try {
            typedArray.getDrawableCompat(context, R.styleable.LegendRowView_icon)?.let { setIcon(it) }
            typedArray.getColorStateListCompat(context, R.styleable.LegendRowView_iconTint)
                ?.let { setIconTintList(it) }
            setText(typedArray.getStringCompat(R.styleable.LegendRowView_text))
        } finally {
            typedArray.recycle()
        }
    }

    private fun setIconTintList(csl: ColorStateList) {
        legendIcon.imageTintList = csl
    }

    private fun setIcon(icon: Drawable) {
        legendIcon.setImageDrawable(icon)
    }

    private fun setText(text: CharSequence) {
        legendText.text = text
    }
}
