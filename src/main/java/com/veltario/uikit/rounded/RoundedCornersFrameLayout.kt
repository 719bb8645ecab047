/*
 * A FrameLayout that masks its own drawing and its children to a rounded rectangle and gives the
 * view a matching rounded outline. Both draw and dispatchDraw pass through RoundedCornersHelper,
 * which paints its mask after the normal drawing. The helper's paths are rebuilt from the current
 * radius in onLayout, and also in setCornerRadius when the view is already laid out.
 */
package com.veltario.uikit.rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.veltario.uikit.R

open class RoundedCornersFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before the init block so it exists when the styled attribute calls setCornerRadius;
     * its constructor changes this view's layer type.
     */
    private val helper = RoundedCornersHelper(0F, this)

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersFrameLayout, defStyleAttr, defStyleRes)

        try {
            // Without the attribute the radius stays 0; the -1F default is never read because
            // hasValue guards the call.
            if (a.hasValue(R.styleable.RoundedCornersFrameLayout_cornerRadius)) {
                setCornerRadius(
                    a.getDimension(
                        R.styleable.RoundedCornersFrameLayout_cornerRadius,
                        -1F
                    )
                )
            }
        } finally {
            a.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        helper.draw(canvas) {
            super.draw(it)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        helper.draw(canvas) {
            super.dispatchDraw(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The clip path uses the radius current at layout time. setCornerRadius rebuilds it
        // when the view has already been laid out.
        helper.calculateLayout(right - left, bottom - top)
        updateRoundedOutlineProvider(helper.cornerRadius)
    }

    /**
     * The helper calls setLayerType while this constructor is still running; final keeps a
     * subclass override from running before the subclass is initialised.
     */
    final override fun setLayerType(layerType: Int, paint: Paint?) {
        super.setLayerType(layerType, paint)
    }

    fun setCornerRadius(cornerRadius: Float) {
        helper.cornerRadius = cornerRadius
        if (isLaidOut) {
            helper.calculateLayout(width, height)
            updateRoundedOutlineProvider(helper.cornerRadius)
        }
        // Redraws even before layout; the pending onLayout then builds the path.
        invalidate()
    }

    fun setCornerRadius(idRes: Int) = setCornerRadius(resources.getDimension(idRes))

    private fun updateRoundedOutlineProvider(cornerRadius: Float) {
        outlineProvider = RoundedOutlineProvider(cornerRadius)
    }

    private class RoundedOutlineProvider(
        private val cornerRadius: Float
    ) : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            // The outline uses the same radius as the mask, over the measured size.
            outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, cornerRadius)
        }
    }

}
