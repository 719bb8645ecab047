/*
 * Scales a bitmap by a single factor so that it fits inside the display. The factor is the smaller
 * of the screen-to-bitmap width and height ratios.
 */
package com.core.stuffs.android.blur

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.min

fun Bitmap.scaledByDisplayMetrics(context: Context): Bitmap {
    val scale = getScaleByDisplayMetrics(context)
    return Bitmap.createScaledBitmap(this, (width * scale).toInt(), (height * scale).toInt(), false)
}

/**
 * Example: a 1080x1920 screen and a 540x1200 bitmap give ratios 2.0 and 1.6, so the result is 1.6.
 */
private fun Bitmap.getScaleByDisplayMetrics(context: Context): Float {
    return min(
        a = context.resources.displayMetrics.widthPixels / width.toFloat(),
        b = context.resources.displayMetrics.heightPixels / height.toFloat()
    )
}
