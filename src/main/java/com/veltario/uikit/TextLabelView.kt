/*
 * A small centered label on a rounded background: defaults for background, text style, height and
 * horizontal padding come first, then optional tint and textColor attributes override them.
 * setTintColor builds a new rounded background, and the other setters resolve resources or
 * ColorDesc values down to a color.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.createRoundedDrawable

class TextLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object;

    init {
        // These defaults run after the AppCompatTextView constructor has read attrs, so they
        // replace a background given in XML.
        background = AppCompatResources.getDrawable(context, R.drawable.text_label_rounded_background)
        applyTextAppearance(R.style.Tiny_White)
        gravity = Gravity.CENTER
        minHeight = context.resources.getDimensionPixelSize(R.dimen.offset_20)
        applyPadding(left = R.dimen.spacing_m, right = R.dimen.spacing_m)
        includeFontPadding = false

        context.obtainStyledAttributes(attrs, R.styleable.TextLabelView, defStyleAttr, 0).run {
            try {
                // Int.MIN_VALUE marks an unset attribute, so each color applies only when given;
                // the text color comes after the text appearance above, so it wins.
                getColor(R.styleable.TextLabelView_tint, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }?.let {
                    setTintColor(it)
                }

                getColor(R.styleable.TextLabelView_textColor, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }?.let {
                    setTextColor(it)
                }
            } finally {
                recycle()
            }
        }
    }

    @Suppress("unused")
    fun setTintColor(@ColorInt color: Int) {
        // Replaces the whole background, default included, with a new drawable rounded by
        // corner_radius_20.
        background = context.createRoundedDrawable(ColorDesc.Raw(color), context.resources.getDimensionPixelSize(R.dimen.corner_radius_20).toFloat())
    }

    @Suppress("unused")
    fun setTint(@ColorRes colorRes: Int) {
        setTintColor(ContextCompat.getColor(context, colorRes))
    }

    @Suppress("unused")
    fun setTextColor(colorDesc: ColorDesc) {
        setTextColor(colorDesc.create(context))
    }
}
