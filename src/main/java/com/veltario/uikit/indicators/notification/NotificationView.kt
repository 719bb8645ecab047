/*
 * Draws a small round badge whose fill is a rounded drawable set as the view background, with an
 * optional outline stroked on top in onDraw. The constructor reads the fill colour, the border
 * flag and the stroke width from XML attributes, and make builds the same badge in code from
 * dimension resources. The outline is drawn only once hasBorder is true, set either by the
 * hasBorder attribute or by drawBorder. Its thickness is held only in bgPaint's strokeWidth.
 */
package com.veltario.uikit.indicators.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.createRoundedDrawable

/**
 * Круглая плашка-индикатор с необязательной обводкой
 */
class NotificationView : View {

    /**
     * Stroke paint for the outline, coloured bgContainer; its width starts at border_thickness_m
     * and is overridden by strokeWidthBorder or by make's borderThickness.
     */
    private val bgPaint: Paint
    private var hasBorder = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val defaultBorderThickness = resources.getDimensionPixelSize(R.dimen.border_thickness_m)
        bgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ColorDesc.bgContainer.create(context)
            strokeWidth = defaultBorderThickness.toFloat()
        }

        context.obtainStyledAttributes(attrs, R.styleable.NotificationView, defStyleAttr, 0).apply {
            try {
                // -1 stands for an absent attribute, which selects defaultBackgroundColor
                // (primaryNormal) instead of the given colour resource.
                val backgroundColor = getResourceId(
                    R.styleable.NotificationView_backgroundColor, -1
                )
                // The 10000f corner radius is far larger than the badge's size, which gives the
                // fill fully rounded ends.
                setBackground(context.createRoundedDrawable(
                    if (backgroundColor == -1) defaultBackgroundColor else ColorDesc.Resource(backgroundColor),
                    10000f
                ))
                hasBorder = getBoolean(R.styleable.NotificationView_hasBorder, false)
                val strokeBorder = getDimensionPixelSize(R.styleable.NotificationView_strokeWidthBorder, -1)
                // A stroke width of -1 means the attribute was not set, so the default width from
                // the paint setup stays in place.
                strokeBorder.takeIf { it != -1 }?.let { setBorderThickness(it) }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasBorder) {
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the bounds; a 2px stroke on a 16px view spans 1..15 with radius 8.
            val halfStrokeWidth = bgPaint.strokeWidth / 2
            // The radius comes from the width only, so a view taller than it is wide gets corners
            // sized to half its width.
            val radius = measuredWidth / 2f
            canvas.drawRoundRect(
                halfStrokeWidth,
                halfStrokeWidth,
                measuredWidth - halfStrokeWidth,
                measuredHeight - halfStrokeWidth,
                radius,
                radius,
                bgPaint
            )
        }
    }

    /**
     * Replaces the whole background with a fresh rounded drawable; this overload takes a ColorDesc
     * rather than a colour int.
     */
    fun setBackgroundColor(bgColor: ColorDesc){
        setBackground(context.createRoundedDrawable(bgColor, 10000f))
    }

    /**
     * Sets the flag and invalidates so the next onDraw strokes the outline.
     */
    fun drawBorder() {
        hasBorder = true
        invalidate()
    }

    /**
     * Only updates the paint and does not invalidate, so the new width shows on the next draw.
     */
    private fun setBorderThickness(borderThickness: Int) {
        bgPaint.strokeWidth = borderThickness.toFloat()
    }

    companion object {

        /**
         * Dimension ids are turned into pixels here; height defaults to width, giving a square
         * badge. decorator runs last, so it can override anything set before it.
         */
        fun make(
            context: Context,
            bgColor: ColorDesc = defaultBackgroundColor,
            @DimenRes width: Int = R.dimen.offset_8,
            @DimenRes height: Int = width,
            @DimenRes borderThickness: Int = R.dimen.border_thickness_m,
            decorator: NotificationView.() -> Unit = {}
        ): NotificationView = NotificationView(context).apply {
            layoutParams = ViewGroup.LayoutParams(context.resources.getDimensionPixelSize(width), context.resources.getDimensionPixelSize(height))
            setBackgroundColor(bgColor)
            setBorderThickness(resources.getDimensionPixelSize(borderThickness))
            decorator()
        }

        /**
         * A getter, so primaryNormal is read on each access.
         */
        private val defaultBackgroundColor: ColorDesc.Attribute
            get() = ColorDesc.primaryNormal
    }
}
