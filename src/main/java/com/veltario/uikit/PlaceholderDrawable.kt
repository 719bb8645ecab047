/*
 * Draws a shape filled with a background color and, centred on it, an optional tinted icon. The
 * icon, its tint and its size are resolved once at construction; each draw recomputes the icon
 * bounds from the drawable's current bounds.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.extensions.applyTint

class PlaceholderDrawable(
    context: Context,
    shape: Shape,
    drawableDesc: DrawableDesc,
    drawableColorDesc: ColorDesc?,
    backgroundColorDesc: ColorDesc?,
    drawableSizeRes: Int?
) : ShapeDrawable(shape) {

    private val drawable: Drawable?
    private val size: Int?

    init {
        size = drawableSizeRes?.let { context.resources.getDimensionPixelSize(it) }
        drawable = drawableDesc.create(context)?.apply {
            if (drawableColorDesc != null) applyTint(drawableColorDesc, context)
        }
        paint.color = backgroundColorDesc?.create(context) ?: Color.TRANSPARENT
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        drawable?.let {
            // With a size, the icon is a size-by-size square centred on the bounds' width and
            // height, e.g. 40 px in 100x100 gives 30..70; otherwise it covers the middle half,
            // 25..75.
            it.bounds = Rect().apply {
                if (size != null) {
                    left = (bounds.width() - size) / 2
                    top = (bounds.height() - size) / 2
                    right = left + size
                    bottom = top + size
                } else {
                    left = bounds.width() / 4
                    top = bounds.height() / 4
                    right = bounds.width() - left
                    bottom = bounds.height() - top
                }
            }
            it.draw(canvas)
        }
    }

    /**
     * -1 reports no intrinsic size, so the drawable takes whatever bounds its host gives it.
     */
    override fun getIntrinsicHeight(): Int {
        return -1
    }

    override fun getIntrinsicWidth(): Int {
        return -1
    }
}
