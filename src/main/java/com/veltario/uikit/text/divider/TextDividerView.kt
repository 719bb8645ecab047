/*
 * Draws a horizontal divider with a caption in its centre. A centred text child shows the caption,
 * and two rounded bars are painted to its left and right. The constructor builds the child and
 * reads the caption, the caps flag and the bar thickness from XML attributes. onDraw then places
 * the bars from the child's laid-out bounds, so they follow wherever layout put the text.
 */
package com.veltario.uikit.text.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.text.ProximaTextView

import java.util.Locale

class TextDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fill paint shared by both bars; its colour is resolved from the divider colour descriptor in
     * init.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textView: ProximaTextView
    /**
     * Bar thickness in pixels: spacing_xxl by default, replaced by the dividerHeight attribute
     * when it is set.
     */
    private var dividerHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)

    init {
        textView = ProximaTextView(context).apply {
            setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER })
            applyTextAppearance(R.style.Micro_Disable)
        }
        addView(textView)
        dividerPaint.color = ColorDesc.uiDivider.create(context)

        // The child exists before attributes are read, so the text can be assigned directly;
        // recycle runs in finally even if reading throws.
        context.obtainStyledAttributes(attrs, R.styleable.TextDividerView, defStyleAttr, 0).apply {
            try {
                dividerHeight = getDimensionPixelSize(R.styleable.TextDividerView_dividerHeight, dividerHeight)
                val allCaps = getBoolean(R.styleable.TextDividerView_dividedTextAllCaps, false)
                val rawText = getString(R.styleable.TextDividerView_dividedText)
                // A missing text attribute stays null, and uppercasing uses the device's default
                // locale.
                val finalText = if (allCaps) rawText?.uppercase(Locale.getDefault()) else rawText
                textView.text = finalText
            } finally {
                recycle()
            }
        }

        // FrameLayout skips onDraw by default; without this call the bars are never painted.
        setWillNotDraw(false)

    }

    override fun onDraw(canvas: Canvas) {
        val margin = resources.getDimensionPixelSize(R.dimen.spacing_l).toFloat()
        // Both bars are centred on the text's vertical middle: a caption spanning y=20 to y=40
        // with a 4px height gives bars from 28 to 32.
        val textCenterY = (textView.top + textView.bottom) / 2f
        val top = textCenterY - dividerHeight / 2
        val bottom = textCenterY + dividerHeight / 2
        // The left bar runs from the view's left edge to one spacing_l margin before the text, and
        // the right bar from the same margin after the text to the view's right edge.
        drawDivider(canvas, 0f, top, textView.left - margin, bottom)
        drawDivider(canvas, textView.right + margin, top, width - 0f, bottom)
    }

    private fun drawDivider(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        // A very large corner radius gives the divider fully rounded ends
        canvas.drawRoundRect(
            left, top, right, bottom,
            10000f, 10000f,
            dividerPaint
        )
    }

}
