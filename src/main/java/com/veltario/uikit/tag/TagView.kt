/*
 * A one-line tag made of a FrameLayout inflated from view_tag, holding a text and an optional
 * leading image. Its width wraps the content and its height is fixed to item_height_16. Its look
 * comes from TagView attributes, read in init and again by fillByStyle. readAttrs sets the text,
 * shows or hides the image, applies a rounded background and an optional text color. Text and
 * image changes go through decorators, and decorateText and decorateImage call changeMargins
 * afterwards, so the text's start margin follows whether the image is visible.
 */
package com.veltario.uikit.tag

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaTextView

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val textView: ProximaTextView
    private val imageView: ImageView

    /**
     * The decorators wrap the inflated child views, so they can only be built after findViewById
     * has run.
     */
    private val imageDecorator: ImageDecorator
    private val textDecorator: TextDecorator

    init {
        inflate(context, R.layout.view_tag, this)
        textView = findViewById(R.id.tagViewText)
        imageView = findViewById(R.id.tagViewImage)

        imageDecorator = DefaultImageDecorator(imageView)
        textDecorator = DefaultTextDecorator(textView)

        textView.applyMaxLines(1)

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TagView,
            defStyleAttr,
            defStyleRes
        )
        try {
            readAttrs(typedArray)
        } finally {
            typedArray.recycle()
        }

        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.item_height_16)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight)

        // This runs after readAttrs because readAttrs decides whether the image is visible, and
        // the margins depend on that.
        changeMargins()
    }

    fun fillByStyle(@StyleRes styleRes: Int) {
        // Attributes come only from the given style, with no AttributeSet or default style
        // attribute. Each call therefore rewrites the text and image visibility, and resets the
        // background to uiTag if the style has no backgroundColor.
        val attrs = context.obtainStyledAttributes(styleRes, R.styleable.TagView)
        try {
            readAttrs(attrs)
        } finally {
            attrs.recycle()
        }
    }

    fun setBackgroundColor(colorDesc: ColorDesc) {
        // The one corner_radius_m value, converted to pixels as a float, is passed for both radius
        // arguments of createRoundedDrawable.
        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.corner_radius_m).toFloat()
        background = context.createRoundedDrawable(
            colorDesc,
            cornerRadius,
            cornerRadius,
        )
    }

    fun decorateText(decorate: TextDecorator.() -> Unit) {
        decorate.invoke(textDecorator)
        changeMargins()
    }

    fun decorateImage(decorate: (imageDecorator: ImageDecorator) -> Unit) {
        decorate.invoke(imageDecorator)
        changeMargins()
    }

    private fun changeMargins() {
        // Margins are given as dimension resource ids. With the image visible, the text gets
        // offset_20 at the start and spacing_m at the end; without it, spacing_m on both sides.
        if (imageView.isVisible()) {
            textView.applyMargins(
                start = R.dimen.offset_20,
                end = R.dimen.spacing_m
            )
        } else {
            textView.applyMargins(
                start = R.dimen.spacing_m,
                end = R.dimen.spacing_m
            )
        }
    }

    private fun readAttrs(
        typedArray: TypedArray,
    ) {
        val text = typedArray.getStringCompat(R.styleable.TagView_text)
        textView.text = text

        val image = typedArray.getDrawableCompat(context, R.styleable.TagView_image)
        if (image != null) {
            imageView.setImageDrawable(image)
            imageView.setVisible()
        } else {
            imageView.setGone()
        }

        val backgroundColorDesc = typedArray.getColorDesc(R.styleable.TagView_backgroundColor)
        setBackgroundColor(backgroundColorDesc ?: ColorDesc.uiTag)

        // The text color is changed only when the attribute resolves, so a style without textColor
        // keeps the current color. decorateText also reapplies the margins.
        typedArray.getColorDesc(R.styleable.TagView_textColor)?.let { textColor ->
            decorateText {
                setTextColor(textColor)
            }
        }
    }

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: TagView.() -> Unit = {}
        ): TagView {
            // The style is passed as defStyleRes with no AttributeSet, so it is the only attribute
            // source. The decorator runs after init, so its changes override what the style set.
            return TagView(context, defStyleRes = styleRes).apply {
                decorator.invoke(this)
            }
        }
    }
}
