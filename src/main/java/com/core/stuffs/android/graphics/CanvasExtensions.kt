/*
 * Builds StaticLayout objects, memoized in StaticLayoutCache under a string key made from the
 * text, range, paint settings and every layout option. Canvas.drawStaticLayout draws such a layout
 * at an offset and restores the canvas afterwards.
 */
package com.core.stuffs.android.graphics

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

fun makeStaticLayout(text: CharSequence, textPaint: TextPaint, width: Int, start: Int = 0, end: Int = text.length, alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER, spacingMult: Float = 1f, spacingAdd: Float = 0f, includePad: Boolean = false, ellipsizedWidth: Int = width, ellipsize: TextUtils.TruncateAt? = null): StaticLayout {
    // Cache key built from every layout parameter
    with(text.toString() + '-' + start + '-' + end + '-' + textPaint + '-' + textPaint.textSize + '-' +
            textPaint.typeface + '-' + textPaint.textScaleX + '-' + textPaint.letterSpacing + '-' + textPaint.flags + '-' + width + '-' +
            alignment + '-' + spacingMult + '-' + spacingAdd + '-' + includePad + '-' + ellipsizedWidth + '-' + ellipsize) {
        // A cache hit returns the stored layout; a miss builds one and stores it under the same
        // key.
        return StaticLayoutCache.get(this) ?: let {
            StaticLayout.Builder.
            obtain(text, start, end, textPaint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(includePad)
                .setEllipsizedWidth(ellipsizedWidth)
                .setEllipsize(ellipsize)
                .build()
                .also { StaticLayoutCache.put(this, it) }
        }
    }
}

fun Canvas.drawStaticLayout(layout: StaticLayout, x: Float, y: Float) {
    // save() returns the save count, so restoreToCount undoes the translate even if draw throws.
    with(save()){
        translate(x, y)
        try {
            // Inside with the receiver is the Int save count, so the Canvas must be named
            // explicitly.
            layout.draw(this@drawStaticLayout)
        } finally {
            restoreToCount(this)
        }
    }
}
