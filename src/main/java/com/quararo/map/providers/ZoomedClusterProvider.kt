/*
 * Renders a price marker as a bitmap: a pill with a downward arrow, an optional count circle on
 * its left, and the price text. When areaName is not null, the bitmap grows downward with a ringed
 * dot and a wrapped area label drawn as stroke under fill. getImage measures the pill from the
 * price, sizes the bitmap, then draws layers back to front. Every drawn input goes into the id.
 */
package com.quararo.map.providers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint

import com.core.stuffs.android.graphics.drawStaticLayout
import com.core.stuffs.android.graphics.makeStaticLayout
import com.core.stuffs.boolean_.toOneOrZero
import com.veltario.uikit.R
import com.yandex.runtime.image.ImageProvider

import kotlin.math.roundToInt

internal class ZoomedClusterProvider(
    private val config: PlacemarkConfigurationV2,
    size: Int,
    private val priceString: String,
    private val isSelected: Boolean,
    private val areaName: String?
) : ImageProvider() {
    override fun getId(): String = id
    override fun getImage(): Bitmap {
        val paintPoint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = config.mainColor
        }

        val paintPinInnerPoint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = config.secondaryColor
        }

        val paintSize = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = config.typefaceRegular
            textSize = config.textSize12.toFloat()
            textAlign = Paint.Align.CENTER
            color = if(isSelected) config.secondaryColor else config.mainColor
        }

        val paintPrice = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = config.typefaceRegular
            textSize = config.textSize12.toFloat()
            color = if(isSelected) config.mainColor else config.secondaryColor
        }

        val paintNameText = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = config.typefaceRegular
            textSize = config.textSize14.toFloat()
            color = config.textColor
        }

        val paintNameStroke = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = config.typefaceRegular
            textSize = config.textSize14.toFloat()
            color = config.strokeColor
            style = Paint.Style.STROKE
            strokeWidth = config.resources.getDimensionPixelSize(R.dimen.border_thickness_h).toFloat()
        }

        // The price width drives the pill width. With no count it is the price plus
        // priceMarginHorizontal on both sides, for example 60 + 8 × 2 = 76. With a count, the
        // counter block is added on the left and only one price margin on the right.
        val price = paintPrice.measureText(priceString)

        val width: Float = if(sizeText.isEmpty()) {
            price + config.priceMarginHorizontal * 2
        } else {
            config.counterMarginLeft/2 + config.counterW + config.counterMarginRight + price + config.priceMarginHorizontal
        }

        val heightClustered: Float
        val center: Float
        val outBitmap: Bitmap
        val outCanvas: Canvas

        val offsetCenterFix: Float // потому что в случае, когда не кластерованный, чтобы стрелочка рисовалась из центра

        // Without an area name, the bitmap is exactly the pill plus the arrow, so the pill spans
        // the full width.
        if(areaName == null) {
            heightClustered = config.markerH + config.markerArrowH
            center = width/2

            outBitmap = Bitmap.createBitmap(width.roundToInt(), heightClustered.roundToInt(), Bitmap.Config.ARGB_8888)
            outCanvas = Canvas(outBitmap)
            offsetCenterFix = width
        } else {
            // The label is measured with the stroke paint and capped at areaMaxW. The bitmap takes
            // whichever is wider, the label or the pill.
            val areaWidth = paintNameStroke.measureText(areaName).coerceAtMost(config.areaMaxW)

            val widthClustered = areaWidth.coerceAtLeast(width)
            center = widthClustered / 2

            // Both layouts wrap at the same width, so the stroke and fill lines break identically
            // and overlap exactly. Only the fill layout's height is added to the bitmap height.
            val staticTextArea = makeStaticLayout(areaName, paintNameText, widthClustered.roundToInt())
            val staticPaintStroke = makeStaticLayout(areaName, paintNameStroke, widthClustered.roundToInt())

            heightClustered = config.markerH + config.markerArrowH +
                    config.pointMarkerMarginTop + config.pointMarkerSize + config.areaTextMarginTop +
                    staticTextArea.height

            outBitmap = Bitmap.createBitmap(widthClustered.roundToInt(), heightClustered.roundToInt(), Bitmap.Config.ARGB_8888)
            outCanvas = Canvas(outBitmap)

            // A secondary-colored disc with a smaller main-colored disc on top, shrunk by
            // pointBorder, forms a ringed dot just below the arrow tip.
            outCanvas.drawCircle(center, config.markerH + config.markerArrowH + config.pointMarkerMarginTop + config.pointMarkerSize/2, config.pointMarkerSize/2, paintPinInnerPoint)
            outCanvas.drawCircle(center, config.markerH + config.markerArrowH + config.pointMarkerMarginTop + config.pointMarkerSize/2, config.pointMarkerSize/2 - config.pointBorder, paintPoint)

            // The stroke is drawn first so the fill text lands on top of it, leaving only an
            // outline around the glyphs.
            outCanvas.drawStaticLayout(staticPaintStroke, 0f, config.markerH + config.markerArrowH +
                    config.pointMarkerMarginTop + config.pointMarkerSize + config.areaTextMarginTop)
            outCanvas.drawStaticLayout(staticTextArea, 0f, config.markerH + config.markerArrowH +
                    config.pointMarkerMarginTop + config.pointMarkerSize + config.areaTextMarginTop)
            offsetCenterFix = widthClustered
        }
        // Centers the pill horizontally. The offset is 0 without an area name; with widthClustered
        // 150 and width 76 it is 37.
        val offsetX = (offsetCenterFix - width) / 2
        // The vertical middle of the pill body, excluding the arrow, where the count and price are
        // centered.
        val textCenterY = (config.markerH - 0f) / 2

        val pathFill = Path()
        // The fill path is the pill plus an arrow made of two quadratic curves from center ±
        // markerArrowW/2 down to the tip at markerH + markerArrowH. center equals the pill's
        // center in both branches.
        pathFill.addRoundRect(0f + offsetX, 0f, width + offsetX, config.markerH, config.markerRoundRad, config.markerRoundRad, Path.Direction.CW)
        pathFill.moveTo(center - config.markerArrowW/2, config.markerH)
        pathFill.quadTo(center - config.markerArrowDeltaX, config.markerH, center, config.markerH + config.markerArrowH)
        pathFill.quadTo(center + config.markerArrowDeltaX, config.markerH, center + config.markerArrowW/2, config.markerH)
        pathFill.close()
        outCanvas.drawPath(pathFill, paintPoint)

        // When selected, a smaller copy of the shape, inset by internalMarkerOffset, is filled in
        // the secondary color on top of the main-color fill. Only a main-color border stays
        // visible.
        if(isSelected) {
            val pathStroke = Path()
            pathStroke.addRoundRect(0f + offsetX + config.internalMarkerOffset, 0f + config.internalMarkerOffset, width + offsetX - config.internalMarkerOffset, config.markerH - config.internalMarkerOffset, config.markerRoundRad, config.markerRoundRad, Path.Direction.CW)
            pathStroke.moveTo(center - config.markerArrowW/2, config.markerH - config.internalMarkerOffset)
            pathStroke.quadTo(center - config.markerArrowDeltaX, config.markerH - config.internalMarkerOffset, center, config.markerH + config.markerArrowH - (config.internalMarkerOffset * config.internalArrowEndCoef))
            pathStroke.quadTo(center + config.markerArrowDeltaX, config.markerH - config.internalMarkerOffset, center + config.markerArrowW/2, config.markerH - config.internalMarkerOffset)
            pathStroke.close()
            outCanvas.drawPath(pathStroke, paintPinInnerPoint)
        }

        val textStartX = if(sizeText.isNotEmpty()) {
            val counterCenterX = offsetX + config.counterMarginLeft + config.counterSize/2
            val textStartX = offsetX + config.counterMarginLeft + config.counterSize + config.counterMarginRight

            // Unselected, the counter disc is the secondary color and enlarged by
            // counterUnselectedExtraRadius. Selected, it is the main color, and paintSize uses the
            // opposite color so the digits contrast.
            outCanvas.drawCircle(counterCenterX, textCenterY, config.counterSize/2+ if(isSelected) 0f else config.counterUnselectedExtraRadius, if(!isSelected) paintPinInnerPoint else paintPoint)
            outCanvas.drawText(sizeText, counterCenterX, textCenterY - (paintSize.ascent() + paintSize.descent()) / 2, paintSize)

            textStartX
        } else {
            // With no count, the price starts one margin in from the pill's left edge, matching
            // the margins used in the width formula.
            offsetX + config.priceMarginHorizontal
        }

        // paintPrice keeps the default left alignment, so textStartX is the left edge of the
        // price, not its center.
        outCanvas.drawText(priceString, textStartX.toFloat(), textCenterY - (paintPrice.ascent() + paintPrice.descent()) / 2, paintPrice)

        return outBitmap
    }

    /**
     * Sizes 0 and 1 show no counter, 2 to 99 show the number, and every other value, including
     * anything above 99, shows "99".
     */
    private val sizeText: String = when (size) {
        0 -> ""
        in 1..1 -> ""
        in 2..99 -> size.toString()
        else -> "99"
    }

    /**
     * A null areaName is written as "null" by the string template, so it still yields a distinct
     * key.
     */
    private val id = "${sizeText}_${priceString}_${isSelected.toOneOrZero()}_$areaName"
}
