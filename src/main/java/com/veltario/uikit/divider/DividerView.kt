/*
 * Draws a divider inside its padding and fills the padded edges with a background color, all in
 * onDraw rather than through a View background. Orientation and both colors come from styled
 * attributes, and later changes redraw only when the value differs. The make factory builds a
 * divider from a DividerStyle with layout params sized by that style.
 */
package com.veltario.uikit.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class DividerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dividerViewStyle,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Needed for XML inflation, since the primary constructor's default arguments produce no Java
     * overloads.
     */
    constructor(context: Context, attrs: AttributeSet?) :
        this(context, attrs, R.attr.dividerViewStyle, 0)

    var orientation: Int = LinearLayout.VERTICAL
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @get:ColorInt
    var background: Int
        get() = backgroundPaint.color
        set(value) {
            if (backgroundPaint.color == value) return
            backgroundPaint.color = value
            invalidate()
        }

    @get:ColorInt
    var dividerColor: Int
        get() = dividerPaint.color
        set(value) {
            if (dividerPaint.color == value) return
            dividerPaint.color = value
            invalidate()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, defStyleRes)
        try {
            orientation = array.getInt(R.styleable.DividerView_orientation, LinearLayout.VERTICAL)
            // Without a dividerColor attribute the divider paint is 0, fully transparent, so only
            // the background shows.
            dividerPaint.color = array.getColor(R.styleable.DividerView_dividerColor, 0)
            backgroundPaint.color = array.getColor(
                R.styleable.DividerView_backgroundColor,
                ColorDesc.bgContainer.create(context)
            )
        } finally {
            array.recycle()
        }
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        background = color
    }

    // The background is painted in onDraw, so drawable backgrounds are ignored
    override fun setBackground(background: Drawable?) {}

    override fun setBackgroundResource(resId: Int) {}

    override fun onDraw(canvas: Canvas) {
        // Any orientation other than VERTICAL, including HORIZONTAL, takes the horizontal path.
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(canvas)
        } else {
            drawHorizontal(canvas)
        }
    }

    /**
     * Example: width 20 with paddingLeft 8 and paddingRight 8 gives background strips 0..8 and
     * 12..20 and a 4 px divider from 8 to 12, all spanning paddingTop to height minus
     * paddingBottom.
     */
    private fun drawVertical(canvas: Canvas) {
        val top = paddingTop.toFloat()
        val right = width.toFloat()
        val bottom = height.toFloat() - paddingBottom
        val left0 = paddingLeft.toFloat()
        val right0 = right - paddingRight

        canvas.drawRect(0f, top, left0, bottom, backgroundPaint)
        canvas.drawRect(right0, top, right, bottom, backgroundPaint)
        canvas.drawRect(left0, top, right0, bottom, dividerPaint)
    }

    private fun drawHorizontal(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = width.toFloat() - paddingRight
        val bottom = height.toFloat()
        // Each side uses the larger of its vertical padding and a horizontal one. Example: height
        // 20, paddingTop 2, paddingLeft 6, paddingBottom 8, paddingRight 0 gives top0 6 and
        // bottom0 12.
        val top0 = paddingTop.coerceAtLeast(paddingLeft).toFloat()
        val bottom0 = bottom - paddingBottom.coerceAtLeast(paddingRight)

        canvas.drawRect(left, 0f, right, top0, backgroundPaint)
        canvas.drawRect(left, bottom0, right, bottom, backgroundPaint)
        canvas.drawRect(left, top0, right, bottom0, dividerPaint)
    }

    companion object {

        fun make(
            context: Context,
            style: DividerStyle = DividerStyle.Horizontal,
            decorator: DividerView.() -> Unit = {}
        ) = DividerView(context, null, 0, style.resId).also {
            // These are plain LayoutParams without margins; the decorator runs afterwards and may
            // replace them.
            it.layoutParams = ViewGroup.LayoutParams(style.getWidth(context), style.getHeight(context))
            decorator(it)
        }

    }

}
