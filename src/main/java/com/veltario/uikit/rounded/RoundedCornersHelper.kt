/*
 * Masks a view's drawing to a rounded rectangle by painting a path with a Porter-Duff transfer
 * mode after the normal drawing. The constructor picks one of two strategies by API level and sets
 * a matching layer type. calculateLayout must run with the view size before draw paints the
 * matching path.
 */
package com.veltario.uikit.rounded

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.view.View

internal open class RoundedCornersHelper(
    var cornerRadius: Float,
    private val view: View
) {

    private val rectF = RectF()
    private val clipPath = Path()
    private val rectView: Path = Path()
    /**
     * DST_IN and DST_OUT read only the paint's alpha, so the colour never shows.
     */
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.FILL
    }

    init {
        with(view) {
            setWillNotDraw(false)
            // Up to API 27 the rounded path itself is drawn with DST_IN; the second setLayerType
            // call replaces the first, leaving a hardware layer with no paint.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                setLayerType(View.LAYER_TYPE_SOFTWARE, clipPaint)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                // Newer APIs draw only the corner region with DST_OUT, which clears the pixels it
                // covers.
                clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        }
    }

    fun draw(canvas: Canvas, superDraw: (Canvas) -> Unit) {
        val saveCount = canvas.save()

        superDraw(canvas)

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(clipPath, clipPaint)
        } else {
            canvas.drawPath(rectView, clipPaint)
        }

        canvas.restoreToCount(saveCount)
    }

    fun calculateLayout(width: Int, height: Int) {
        rectView.reset()
        // Reset each time, so repeated layouts never stack shapes.
        rectView.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)

        if (width > 0 && height > 0) {
            rectF.set(0f, 0f, width.toFloat(), height.toFloat())
            updatePath()

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                // Cutting the rounded rectangle out of the full one leaves only the corners; at
                // 100 by 50 with radius 10, these are four 10 by 10 squares minus their
                // quarter-circle arcs.
                rectView.op(clipPath, Path.Op.DIFFERENCE)
            }
        }
    }

    private fun updatePath() {
        clipPath.run {
            reset()
            addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }
    }

}
