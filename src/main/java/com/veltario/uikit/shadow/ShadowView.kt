/*
 * Reads the card colour, per-corner radii, per-side shadow margins and an optional shadow from XML
 * attributes once, in init. On each onDraw it fills a rounded rectangle inset by those margins,
 * using a paint that carries the shadow layer, before the children are drawn. The margins also
 * serve as the frame's padding, so children are laid out inside the card. The view's own
 * background is cleared because the card takes its place. Both setBackgroundColor overloads
 * recolour the card paint and then invalidate.
 */
package com.veltario.uikit.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

/**
 * A frame that draws its children on a rounded card with a soft shadow around it. The shadow takes
 * the margins (shadowMargin*) inside the view; the card fills the rest.
 */
open class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Paint for the card fill; any shadow layer set on it is drawn with every fill.
     */
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Corner radii as x,y pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private val radii = FloatArray(8)
    /**
     * Shadow margins in the order left, top, right, bottom. They are used both as the card inset
     * and as the padding.
     */
    private val margins = IntArray(4)
    private val path = Path()
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw by default; this turns it on so the card is painted.
        setWillNotDraw(false)
        // Uses a software layer because a paint's shadow layer on a non-text shape isn't drawn by
        // hardware acceleration on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        context.obtainStyledAttributes(attrs, R.styleable.ShadowView, defStyleAttr, defStyleRes).apply {
            try {
                cardPaint.color = getColor(R.styleable.ShadowView_backgroundColor, Color.WHITE)
                val radius = getDimension(R.styleable.ShadowView_cornerRadius, 0f)
                // Each corner falls back to cornerRadius. For example, cornerRadius 8dp with only
                // cornerRadiusTL set to 0 gives a square top-left corner and 8dp on the other
                // three.
                val tl = getDimension(R.styleable.ShadowView_cornerRadiusTL, radius)
                val tr = getDimension(R.styleable.ShadowView_cornerRadiusTR, radius)
                val br = getDimension(R.styleable.ShadowView_cornerRadiusBR, radius)
                val bl = getDimension(R.styleable.ShadowView_cornerRadiusBL, radius)
                floatArrayOf(tl, tl, tr, tr, br, br, bl, bl).copyInto(radii)
                val margin = getDimensionPixelSize(R.styleable.ShadowView_shadowMargin, 0)
                margins[0] = getDimensionPixelSize(R.styleable.ShadowView_shadowMarginLeft, margin)
                margins[1] = getDimensionPixelSize(R.styleable.ShadowView_shadowMarginTop, margin)
                margins[2] = getDimensionPixelSize(R.styleable.ShadowView_shadowMarginRight, margin)
                margins[3] = getDimensionPixelSize(R.styleable.ShadowView_shadowMarginBottom, margin)
                // Without a positive blur no shadow layer is set, so only the card is drawn. The
                // default shadow colour is black at alpha 40 out of 255.
                val blur = getDimension(R.styleable.ShadowView_shadowBlurRadius, 0f)
                if (blur > 0f) {
                    cardPaint.setShadowLayer(
                        blur,
                        getDimension(R.styleable.ShadowView_shadowDx, 0f),
                        getDimension(R.styleable.ShadowView_shadowDy, 0f),
                        getColor(R.styleable.ShadowView_shadowColor, Color.argb(40, 0, 0, 0))
                    )
                }
                // The foreground is taken from the same styled attributes and applied only when
                // one is given.
                getDrawable(R.styleable.ShadowView_android_foreground)?.let { foreground = it }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
        // Padding equal to the margins keeps the children inside the card area.
        setPadding(margins[0], margins[1], margins[2], margins[3])
        background = null
    }

    fun setBackgroundColor(colorDesc: ColorDesc) {
        cardPaint.color = colorDesc.create(context)
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        cardPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The card rect is rebuilt from the current size on every draw. For example, a 200×100
        // view with 8 px margins on all sides gives a rect from 8,8 to 192,92.
        rect.set(margins[0].toFloat(), margins[1].toFloat(), (width - margins[2]).toFloat(), (height - margins[3]).toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, cardPaint)
        // Called after the card is filled so the frame's own drawing lands on top of it.
        super.onDraw(canvas)
    }
}
