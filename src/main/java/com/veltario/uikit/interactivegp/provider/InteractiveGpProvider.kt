/*
 * Draws a round marker bitmap with a count centered in it, sized and colored from an
 * InteractiveGpConfig. The three paints are built once and reused, and createMarker sets their
 * colors and text size before each draw.
 */
package com.veltario.uikit.interactivegp.provider

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import kotlin.math.roundToInt

class InteractiveGpProvider(
    private val config: InteractiveGpConfig
) {

    private val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    private val paintCircleBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * config.density
    }

    private val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = config.typefaceBold
        textAlign = Paint.Align.CENTER
    }

    /**
     * Score 0 or 1 gives an empty dot, 2..999 show the number, and any other score shows 999+.
     */
    fun createMarker(score: Int, isSelected: Boolean): Bitmap {
        val text = when (score) {
            in 0..1 -> ""
            in 2..999 -> score.toString()
            else -> "999+"
        }

        // Example: 45 gives "45" and 32dp; 120 gives three characters and 44dp; 1500 gives "999+"
        // and 44dp.
        val sizeInDp = when (text.length) {
            0 -> 16
            1, 2 -> 32
            else -> 44
        }

        // At density 2.0 a 32dp marker is 64px wide with radius 32.
        val size = sizeInDp * config.density
        val sizeInt = size.roundToInt()
        val radius = size / 2f

        val bitmap = Bitmap.createBitmap(sizeInt, sizeInt, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        paintText.color = if (isSelected) config.mainColor else config.secondaryColor
        // Scores above 999 use the smaller size.
        paintText.textSize = if (score > 999) config.textSize14.toFloat() else config.textSize16.toFloat()
        paintCircleBorder.color = if (isSelected) config.mainColor else config.secondaryColor
        // Fill takes the opposite color to text and border, so selection swaps the two.
        paintCircle.color = if (isSelected) config.secondaryColor else config.mainColor

        canvas.drawCircle(radius, radius, radius, paintCircle)
        // Inset by half the 3dp stroke so the border's outer edge meets the bitmap edge.
        canvas.drawCircle(
            radius, radius,
            radius - 3 * config.density / 2,
            paintCircleBorder
        )
        // Shifting the baseline by half of ascent plus descent centers the glyphs vertically on
        // radius.
        canvas.drawText(
            text,
            radius,
            radius - (paintText.ascent() + paintText.descent()) / 2,
            paintText
        )

        return bitmap
    }

}
