/*
 * Draws the user-location marker as two concentric filled circles in a square ARGB bitmap that
 * MapKit requests through ImageProvider. The outer circle uses the border color and the inner
 * circle the primary color. Sizes scale with screen density, and getId builds a key from density
 * and both colors.
 */
package com.quararo.map.delegate.location

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.DisplayMetrics
import com.yandex.runtime.image.ImageProvider

class UserLocationImageProvider(
    private val displayMetrics: DisplayMetrics,
    private val borderColor: Int,
    private val primaryColor: Int
) : ImageProvider() {

    override fun getImage(): Bitmap {
        val baseArrowHeight = 12.0f
        val baseBorderSize = 3.0f

        // Only the border is scaled by density, and the 12 is added as plain pixels. At density
        // 2.0 the inner radius is 2*3+12 = 18, the outer radius is 18+6 = 24, and the side is
        // (48+0.5).toInt() = 48.
        val iconBitmapRadius = (displayMetrics.density * baseBorderSize + baseArrowHeight)
        val bitmapRadius = (iconBitmapRadius + displayMetrics.density * baseBorderSize)
        val bitmap = Bitmap.createBitmap(
            ((2 * bitmapRadius) + 0.5).toInt(),
            ((2 * bitmapRadius) + 0.5).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true

        // The outer disc is drawn first so the inner disc covers its middle, leaving a ring
        // density*3 pixels wide.
        paint.color = borderColor
        canvas.drawCircle(
            (bitmap.width shr 1).toFloat(),
            (bitmap.height shr 1).toFloat(),
            bitmapRadius,
            paint
        )

        paint.color = primaryColor
        canvas.drawCircle(
            (bitmap.width shr 1).toFloat(),
            (bitmap.height shr 1).toFloat(),
            iconBitmapRadius,
            paint
        )

        return bitmap
    }

    override fun getId(): String {
        // The id depends on the colors and density passed in.
        return "id_12.0_${displayMetrics.density}_${borderColor}_${primaryColor}"
    }

    companion object

}
