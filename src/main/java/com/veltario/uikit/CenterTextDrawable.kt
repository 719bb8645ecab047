package com.veltario.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.Shape
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.DimenRes
import com.core.stuffs.resources.ColorDesc

/**
 * Shape drawable with text centered both ways. A null color desc leaves that paint's color
 * unchanged.
 */
class CenterTextDrawable(
    private val text: String,
    drawableColorDesc: ColorDesc?,
    textColorDesc: ColorDesc?,
    context: Context,
    drawableShape: Shape,
    @DimenRes textSizeRes: Int,
    isBold: Boolean
) : ShapeDrawable(drawableShape) {

    companion object {
        /**
         * Generates a [CenterTextDrawable] which can be used as an image resource
         * for [android.widget.ImageView]s
         * @param context context
         * @param text text which will be centered on the image
         * @param textSizeRes [DimenRes] of text font size
         * @param bgColor background color exposed using [ColorDesc]
         * @param textColor text color exposed using [ColorDesc]
         * @return [CenterTextDrawable] which can be used as an image resource for [android.widget.ImageView]s
         */
        fun avatar(
            context: Context,
            text: String,
            @DimenRes textSizeRes: Int = R.dimen.text_size_h,
            bgColor: ColorDesc = ColorDesc.iconNormal,
            textColor: ColorDesc = ColorDesc.iconWhite
        ): CenterTextDrawable {
            val shape = OvalShape()
            // Avatars are always oval with bold text.
            return CenterTextDrawable(text, bgColor, textColor, context, shape, textSizeRes, true)
        }
    }

    private val textPaint: TextPaint

    init {
        drawableColorDesc?.let { paint.color = it.create(context) }

        textPaint = with(TextPaint()) {
            textColorDesc?.let { color = it.create(context) }
            isAntiAlias = true
            isFakeBoldText = isBold
            style = Paint.Style.FILL
            textSize = context.resources.getDimension(textSizeRes)
            this
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val shapeBounds: Rect = bounds
        val shapeWidth = shapeBounds.width()
        val shapeHeight = shapeBounds.height()

        // The wrap width equals the bounds width, so long text wraps onto several centered lines.
        val textLayout = StaticLayout(text, textPaint, shapeWidth, Layout.Alignment.ALIGN_CENTER, 1f, 1f, false)
        // Integer division centers the text block vertically. For example, height 100 and layout
        // height 41 give 50 - 20 = 30 px.
        val saveCount = canvas.save()
        canvas.translate(0f, (shapeHeight / 2 - textLayout.height / 2).toFloat())

        textLayout.draw(canvas)
        canvas.restoreToCount(saveCount)

    }

    /**
     * -1 means no intrinsic size, so the drawable takes whatever bounds the hosting view gives it.
     * An ImageView stretches it to fill.
     */
    override fun getIntrinsicWidth(): Int = -1
    override fun getIntrinsicHeight(): Int = -1
}
