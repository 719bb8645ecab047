/*
 * Draws a round cluster badge as a bitmap for the map's ImageProvider: a filled circle, an inset
 * ring and a centered count label. The label and selection flag are fixed at construction and
 * together form the id, so any two providers that would draw the same image report the same id.
 * Selection swaps the fill color with the ring and text color.
 */
package com.quararo.map.providers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint

import com.core.stuffs.boolean_.toOneOrZero
import com.yandex.runtime.image.ImageProvider

import kotlin.math.roundToInt

internal class ClusterProvider(
    private val config: PlacemarkConfigurationV2,
    size: Int,
    isSelected: Boolean
) : ImageProvider() {

    override fun getId(): String = id
    override fun getImage(): Bitmap {
        // The diameter in dp depends on label length and is scaled to pixels by density. For
        // example, "42" at density 2 gives 32 × 2 = 64 px, and "999+" gives 44 dp.
        val size: Float = when(text.length) {
            0 -> 16
            1 -> 32
            2 -> 32
            else -> 44
        } * config.density
        val outSize = size.roundToInt()
        val center = size / 2f
        val bitmap = Bitmap.createBitmap(outSize, outSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(center, center, center, paintCircle)
        // The ring radius is pulled in by half the 3 dp stroke width, so the stroke stays inside
        // the bitmap instead of being clipped at its edge.
        canvas.drawCircle(center, center, center - 3 * config.density / 2, paintCircleBorder)
        canvas.drawText(
            text,
            center,
            center - (paintText.ascent() + paintText.descent()) / 2,
            paintText
        )

        return bitmap
    }

    private val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = if(isSelected) config.secondaryColor else config.mainColor
    }

    private val paintCircleBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * config.density
        color = if(isSelected) config.mainColor else config.secondaryColor
    }

    private val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = config.typefaceBold
        textSize = config.textSize14.toFloat()
        textAlign = Paint.Align.CENTER
        color = if(isSelected) config.mainColor else config.secondaryColor
    }

    /**
     * Sizes 0 and 1 get no label, and any value from 1000 up shows as "999+". The label length
     * then picks the diameter in getImage.
     */
    private val text: String = when(size) {
        in 0..1 -> ""
        in 2..999 -> size.toString()
        else -> "999+"
    }

    /**
     * Gives keys such as "42_1" for a selected badge showing 42.
     */
    private val id = "${text}_${isSelected.toOneOrZero()}"

    companion object
}
