package com.veltario.coreandroid.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.core.stuffs.resources.ColorDesc

/**
 * The activity's content frame under a translucent status bar: while the status bar is shown, the
 * content starts below it and the strip behind it is painted in the status bar's colour.
 */
class TranslucentInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val statusBarPaint = Paint()
    private var statusBarHeight = 0

    init {
        setWillNotDraw(false)
    }

    fun updateStatusBar(height: Int, colorDesc: ColorDesc, visible: Boolean) {
        statusBarHeight = if (visible) height else 0
        statusBarPaint.color = colorDesc.create(context)
        setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (statusBarHeight > 0) canvas.drawRect(0f, 0f, width.toFloat(), statusBarHeight.toFloat(), statusBarPaint)
    }
}
