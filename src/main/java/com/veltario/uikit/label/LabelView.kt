/*
 * A single-line, centered text view whose background is a colored rounded drawable shaped by its
 * corners type. The XML constructor and make both pass a styled-attribute array to readAttrs,
 * which sets horizontal padding, corners type and background. make also applies a fixed height and
 * text appearance from a LabelStyle, then runs the caller's decorator last.
 */
package com.veltario.uikit.label

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.withStyledAttributes
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.help.CornersType

open class LabelView : AppCompatTextView {

    private var cornersType: CornersType = CornersType.ALL
    /**
     * Pixel radius for TOP and BOTTOM; it is set in the constructor before readAttrs, so the first
     * background already uses it.
     */
    private var cornersRounding = 0f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        cornersRounding = context.resources.getDimensionPixelSize(R.dimen.offset_6).toFloat()

        includeFontPadding = false
        gravity = Gravity.CENTER

        applyMaxLines(1)

        context.withStyledAttributes(attrs, R.styleable.LabelView, defStyleAttr) {
            readAttrs(this)
        }
    }

    /**
     * Forces false whatever is requested.
     */
    override fun setIncludeFontPadding(includepad: Boolean) {
        super.setIncludeFontPadding(false)
    }

    fun setBackgroundColor(colorDesc: ColorDesc) {
        // NONE gives no radii, TOP and BOTTOM round one side with cornersRounding, and ALL passes
        // 10000 to both.
        val (topLeftRadius, bottomLeftRadius) = when (cornersType) {
            CornersType.NONE -> 0f to 0f
            CornersType.TOP -> cornersRounding to 0f
            CornersType.BOTTOM -> 0f to cornersRounding
            CornersType.ALL -> 10000f to 10000f
        }
        background = context.createRoundedDrawable(
            colorDesc,
            topLeftRadius,
            bottomLeftRadius,
        )
    }

    private fun readAttrs(typedArray: TypedArray) {
        val paddingHorizontal = typedArray.getResourceId(R.styleable.LabelView_paddingHorizontal, 0)
        applyPadding(left = paddingHorizontal, right = paddingHorizontal)

        val cornersType = typedArray.getInt(R.styleable.LabelView_cornersType, -1)
        this.cornersType = CornersType.getById(cornersType)

        // Runs after cornersType is assigned so the drawable uses it; falls back to primaryNormal
        // when no color is given.
        setBackgroundColor(typedArray.getColorDesc(R.styleable.LabelView_backgroundColor) ?: ColorDesc.primaryNormal)
    }

    companion object {
        /**
         * Style attributes come from the style resource, not XML, and replace what the
         * constructor's attrs-less readAttrs set; decorator runs last so its changes win.
         */
        fun make(context: Context, style: LabelStyle, decorator: (LabelView).() -> Unit): LabelView {
            val label = LabelView(context)
            label.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, style.getHeight(context))
            context.withStyledAttributes(style.styleRes, R.styleable.LabelView) {
                label.readAttrs(this)
                label.applyTextAppearance(getResourceId(R.styleable.LabelView_android_textAppearance, R.style.Headline_White))
            }
            decorator(label)
            return label
        }
    }

}
