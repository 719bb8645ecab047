/*
 * Blends two colors channel by channel: the constructor splits both into alpha, red, green and
 * blue once, and getColor mixes each pair linearly for a progress value.
 */
package com.veltario.uikit

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class TextColorAnimator(@ColorInt fromColor: Int, @ColorInt toColor: Int) {

    private val fromA = Color.alpha(fromColor)
    private val fromR = Color.red(fromColor)
    private val fromG = Color.green(fromColor)
    private val fromB = Color.blue(fromColor)
    private val toA = Color.alpha(toColor)
    private val toR = Color.red(toColor)
    private val toG = Color.green(toColor)
    private val toB = Color.blue(toColor)

    fun getColor(progress: Float): Int {
        // Progress is clamped to 0..1; alpha 0 to 255 at 0.5 gives 127.5, rounded to 128.
        val to = progress.coerceIn(0f, 1f)
        val a = fromA + (toA - fromA) * to
        val r = fromR + (toR - fromR) * to
        val g = fromG + (toG - fromG) * to
        val b = fromB + (toB - fromB) * to

        return Color.argb(a.roundToInt(), r.roundToInt(), g.roundToInt(), b.roundToInt())
    }
}
