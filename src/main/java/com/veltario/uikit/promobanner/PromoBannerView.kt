/*
 * A promotional banner built on ConstraintLayout. It inflates a fixed layout with two image
 * layers, an icon, a close control, three text lines and a button, then styles them from XML
 * attributes. Construction reads each attribute group into a DrawableDesc or a UI model
 * (PromoBannerTextUi, PromoBannerIconUi, PromoBannerButtonUi) and then applies those models
 * through decorators and layout-param helpers. Public setters change layers, icon, anchors, text
 * widths and close handling afterwards, and Builder creates a themed, sized instance. After each
 * size change, a one-shot layout listener paints the button text with the slice of the first layer
 * that lies under the button.
 */
package com.veltario.uikit.promobanner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.upCase
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applySize
import com.veltario.uikit.extensions.getAreaBitmap
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.toBitmap
import com.veltario.uikit.getOffsets
import com.veltario.uikit.getStringCompat

import timber.log.Timber

class PromoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Beyond being a background, its current drawable is the pixel source for the button text
     * shader.
     */
    private val firstLayer: ImageView
    private val secondLayer: ImageView
    private val icon: ImageView
    private val close: ImageView

    private val firstText: TextView
    private val secondText: TextView
    private val thirdText: TextView

    /**
     * Its text colour is replaced by a bitmap shader once the button has been laid out.
     */
    private val button: Button

    /**
     * These decorators wrap the views found in init, and text styling from the UI models goes
     * through them.
     */
    private val iconDecorator: ImageDecorator
    private val firstTextDecorator: TextDecorator
    private val secondTextDecorator: TextDecorator
    private val thirdTextDecorator: TextDecorator
    private val buttonDecorator: TextDecorator

    init {
        // Inflating into this view must come first, because every findViewById below relies on the
        // layout holding these ids.
        View.inflate(context, R.layout.view_promo_banner, this)

        firstLayer = findViewById(R.id.promoBannerFirstLayer)
        secondLayer = findViewById(R.id.promoBannerSecondLayer)
        icon = findViewById(R.id.promoBannerIcon)
        close = findViewById(R.id.promoBannerClose)

        firstText = findViewById(R.id.promoBannerFirstText)
        secondText = findViewById(R.id.promoBannerSecondText)
        thirdText = findViewById(R.id.promoBannerThirdText)

        button = findViewById(R.id.promoBannerButton)
        // A non-clickable button does not consume taps, so they reach the banner. Setting a click
        // listener on it later would make it clickable again.
        button.isClickable = false

        iconDecorator = DefaultImageDecorator(icon)

        firstTextDecorator = DefaultTextDecorator(firstText)
        secondTextDecorator = DefaultTextDecorator(secondText)
        thirdTextDecorator = DefaultTextDecorator(thirdText)

        buttonDecorator = DefaultTextDecorator(button)

        // With null attrs and a zero defStyleAttr, as Builder passes them, values come only from
        // the context's theme. The recycle in finally runs even if initialize throws.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PromoBannerView, defStyleAttr, 0)
        try {
            initialize(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Clones the current constraints of every child, changes the percent width of one view, and
     * applies the set back to this layout. The percent is clamped first, so 1.5 becomes 1.0 and
     * -0.2 becomes 0.
     */
    private fun applyWidthPercent(textView: TextView, percent: Float) {
        val set = ConstraintSet()
        set.clone(this)
        set.constrainPercentWidth(textView.id, percent.coerceIn(0f, 1f))
        set.applyTo(this)
    }

    /**
     * Returns null when neither attribute is set, and initialize then leaves the layer as the
     * inflated layout defines it.
     */
    private fun readFirstLayer(
        drawableStyleRes: Int,
        colorStyleRes: Int,
        attrs: TypedArray
    ): DrawableDesc? {
        val drawable = attrs.getDrawableCompat(context, drawableStyleRes)
        // An absent color attribute counts as unset. A drawable takes precedence over a color.
        val color = if (attrs.hasValue(colorStyleRes)) attrs.getColor(colorStyleRes, 0) else null

        return when {
            drawable != null -> DrawableDesc.Raw(drawable)
            color != null -> DrawableDesc.ColorResource(ColorDesc.Raw(color))
            else -> null
        }
    }

    private fun readIcon(
        iconStyleRes: Int,
        tintStyleRes: Int,
        tintDrawableStyleRes: Int,
        sizeStyleRes: Int,
        anchorStyleRes: Int,
        marginsStyleRes: Int,
        attrs: TypedArray
    ): PromoBannerIconUi {
        // The -1 default marks a missing resource id, and takeIf turns it into null.
        val res = attrs.getResourceId(iconStyleRes, -1).takeIf { it != -1 }
        val size = attrs.getResourceId(sizeStyleRes, -1).takeIf { it != -1 }
        val tintRes = attrs.getResourceId(tintStyleRes, -1).takeIf { it != -1 }
        val tintColor = tintRes?.let{ColorDesc.Resource(it)}

        val tintDrawableRes = attrs.getResourceId(tintDrawableStyleRes, -1).takeIf { it != -1 }
        val tintDrawableDesc = tintDrawableRes?.let { DrawableDesc.Resource(it) }


        // The attribute holds an enum ordinal, and it falls back to TOP when absent.
        val anchor = attrs.getInt(anchorStyleRes, PromoBannerIconAnchor.TOP.ordinal)
            .let { PromoBannerIconAnchor.byOrdinal(it) }
        val margins = attrs.getOffsets(context, marginsStyleRes)

        // When no size attribute is given, spacing_empty is used. applyIconWithTint later decides
        // from the resulting width whether to tint.
        return PromoBannerIconUi(
            iconRes = res,
            sizeRes = size ?: R.dimen.spacing_empty,
            tintDesc = tintColor,
            tintDrawableDesc = tintDrawableDesc,
            anchor = anchor,
            margins = margins
        )
    }

    /**
     * Defaults: the width percent is 1 (full allowed width), and the text is hidden and not
     * upper-cased unless the attributes say otherwise.
     */
    private fun readText(
        textStyleRes: Int,
        textAppearanceStyleRes: Int,
        marginsStyleRes: Int,
        paddingsStyleRes: Int,
        widthPercentStyleRes: Int,
        visibleStyleRes: Int,
        allCapsStyleRes: Int,
        attrs: TypedArray
    ): PromoBannerTextUi {
        val textValue = attrs.getStringCompat(textStyleRes)
        val textAppearanceRes = attrs.getResourceId(textAppearanceStyleRes, -1).takeIf { it != -1 }
        val margins = attrs.getOffsets(context, marginsStyleRes)
        val paddings = attrs.getOffsets(context, paddingsStyleRes)
        val widthPercent = attrs.getFloat(widthPercentStyleRes, 1f)
        val isVisible = attrs.getBoolean(visibleStyleRes, false)
        val isAllCaps = attrs.getBoolean(allCapsStyleRes, false)

        // Upper-casing is baked into the text here; the allCaps flag in the model only records the
        // choice.
        val finalText = if (isAllCaps) textValue.upCase() else textValue

        return PromoBannerTextUi(
            text = finalText,
            textAppearanceRes = textAppearanceRes ?: R.style.Subhead_White,
            margins = margins,
            paddings = paddings,
            widthPercent = widthPercent,
            isVisible = isVisible,
            allCaps = isAllCaps
        )
    }

    /**
     * Background layers are applied at once, and only when present. The texts, icon and button are
     * read first and then applied in that order.
     */
    private fun initialize(attrs: TypedArray) {
        val firstLayerDrawable = readFirstLayer(
            drawableStyleRes = R.styleable.PromoBannerView_firstLayerDrawable,
            colorStyleRes = R.styleable.PromoBannerView_firstLayerColor,
            attrs = attrs
        )
        if (firstLayerDrawable != null) setFirstLayerDrawable(firstLayerDrawable)

        val secondLayerDrawable = readSecondLayer(
            drawableStyleRes = R.styleable.PromoBannerView_secondLayerDrawable,
            attrs = attrs
        )
        if (secondLayerDrawable != null) setSecondLayerDrawable(secondLayerDrawable)

        val firstTextUi = readText(
            textStyleRes = R.styleable.PromoBannerView_firstText,
            textAppearanceStyleRes = R.styleable.PromoBannerView_firstTextAppearance,
            marginsStyleRes = R.styleable.PromoBannerView_firstTextMargins,
            paddingsStyleRes = R.styleable.PromoBannerView_firstTextPaddings,
            widthPercentStyleRes = R.styleable.PromoBannerView_firstTextWidthPercent,
            visibleStyleRes = R.styleable.PromoBannerView_firstTextVisible,
            allCapsStyleRes = R.styleable.PromoBannerView_firstTextAllCaps,
            attrs = attrs
        )

        val secondTextUi = readText(
            textStyleRes = R.styleable.PromoBannerView_secondText,
            textAppearanceStyleRes = R.styleable.PromoBannerView_secondTextAppearance,
            marginsStyleRes = R.styleable.PromoBannerView_secondTextMargins,
            paddingsStyleRes = R.styleable.PromoBannerView_secondTextPaddings,
            widthPercentStyleRes = R.styleable.PromoBannerView_secondTextWidthPercent,
            visibleStyleRes = R.styleable.PromoBannerView_secondTextVisible,
            allCapsStyleRes = R.styleable.PromoBannerView_secondTextAllCaps,
            attrs = attrs
        )

        val thirdTextUi = readText(
            textStyleRes = R.styleable.PromoBannerView_thirdText,
            textAppearanceStyleRes = R.styleable.PromoBannerView_thirdTextAppearance,
            marginsStyleRes = R.styleable.PromoBannerView_thirdTextMargins,
            paddingsStyleRes = R.styleable.PromoBannerView_thirdTextPaddings,
            widthPercentStyleRes = R.styleable.PromoBannerView_thirdTextWidthPercent,
            visibleStyleRes = R.styleable.PromoBannerView_thirdTextVisible,
            allCapsStyleRes = R.styleable.PromoBannerView_thirdTextAllCaps,
            attrs = attrs
        )

        val iconUi = readIcon(
            iconStyleRes = R.styleable.PromoBannerView_icon,
            tintStyleRes = R.styleable.PromoBannerView_iconTint,
            tintDrawableStyleRes = R.styleable.PromoBannerView_iconTintDrawable,
            sizeStyleRes = R.styleable.PromoBannerView_iconSize,
            anchorStyleRes = R.styleable.PromoBannerView_iconAnchor,
            marginsStyleRes = R.styleable.PromoBannerView_iconMargins,
            attrs = attrs
        )

        val buttonUi = readButton(
            textStyleRes = R.styleable.PromoBannerView_bannerButtonText,
            visibleStyleRes = R.styleable.PromoBannerView_buttonVisible,
            marginsStyleRes = R.styleable.PromoBannerView_buttonMargins,
            attrs = attrs
        )

        applyTextUi(firstText, firstTextDecorator, firstTextUi)
        applyTextUi(secondText, secondTextDecorator, secondTextUi)
        applyTextUi(thirdText, thirdTextDecorator, thirdTextUi)
        applyIconUi(iconUi)
        applyButtonUi(buttonUi)
    }

    /**
     * Removes itself after the first callback, so the shader is computed once per registration in
     * onSizeChanged.
     */
    private val btnLayoutListener = object : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Runs after the button's layout, so button.x, y, width and height reflect its current
            // position within the banner.
            setButtonTextShader()
            button.removeOnLayoutChangeListener(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Registering here rather than computing directly waits for the button to be placed in the
        // new size.
        button.addOnLayoutChangeListener(btnLayoutListener)
    }

    //region редактирование

    fun setFirstLayerDrawable(drawableDesc: DrawableDesc) {
        // The button text shader is not rebuilt here; it keeps the old layer's pixels until the
        // next size change registers the listener again.
        firstLayer.setImageDrawable(drawableDesc.create(context))
    }

    fun setSecondLayerDrawable(drawableDesc: DrawableDesc) {
        secondLayer.setImageDrawable(drawableDesc.create(context))
    }

    /**
     * A null drawableDesc clears the icon. The tint is only used when the icon's layout width is
     * at least 1.
     */
    fun setIconDrawable(drawableDesc: DrawableDesc?, tintDesc: DrawableDesc) {
        val drawable = drawableDesc?.create(context)

        applyIconWithTint(drawable, tintDesc)
    }

    fun setIconAnchor(anchor: PromoBannerIconAnchor) {
        applyAnchor(icon, anchor)
    }

    /**
     * Chains the second text below the first and to the parent's bottom.
     */
    fun setTwoTextUnitLayoutParams() {
        (secondText.layoutParams as LayoutParams).apply {
            this.topToBottom = firstText.id
            this.bottomToBottom = LayoutParams.PARENT_ID
            // Assigning the same params object back makes the view request a new layout with the
            // changed constraints.
            secondText.layoutParams = secondText.layoutParams
        }
    }

    /**
     * Runs the caller's lambda with the first text's decorator as its receiver.
     */
    fun decorateFirstText(decorate: TextDecorator.() -> Unit) {
        decorate.invoke(firstTextDecorator)
    }

    fun decorateSecondText(decorate: TextDecorator.() -> Unit) {
        decorate.invoke(secondTextDecorator)
    }

    fun setFirstTextWidthPercent(percent: Float) {
        applyWidthPercent(firstText, percent)
    }

    fun setSecondTextWidthPercent(percent: Float) {
        applyWidthPercent(secondText, percent)
    }

    fun setThirdTextWidthPercent(percent: Float) {
        applyWidthPercent(thirdText, percent)
    }

    fun setCloseVisible(isVisible: Boolean) {
        // Hides the close control when isVisible is false, and shows it otherwise.
        close.setGone(!isVisible)
    }

    fun setOnCloseClickListener(action: () -> Unit) {
        close.setOnClickListener { action.invoke() }
    }

    //endregion

    //region применение UI моделей

    private fun applyTextUi(
        textView: TextView,
        decorator: TextDecorator,
        data: PromoBannerTextUi
    ) {
        // Each call of applyWidthPercent at the end clones and re-applies the whole ConstraintSet,
        // so initialisation does this once per text.
        decorator.setText(data.text)
        decorator.setTextAppearance(data.textAppearanceRes)
        decorator.setVisible(data.isVisible)
        decorator.applyMargins(data.margins)
        decorator.applyPaddings(data.paddings)
        applyWidthPercent(textView, data.widthPercent)
    }

    private fun applyButtonUi(data: PromoBannerButtonUi) {
        button.text = data.text
        button.setGone(!data.isVisible)
        button.applyMargins(data.margins)
    }

    private fun applyIconUi(data: PromoBannerIconUi) {
        // Size must be applied before the drawable, because applyIconWithTint reads
        // icon.layoutParams.width to pick the tint size.
        icon.applySize(data.sizeRes, data.sizeRes)

        val drawable = data.iconRes?.let {
            DrawableDesc.Resource(it).create(context)
        }

        // A tint drawable wins over a tint colour. The colour is wrapped as a drawable, so both
        // paths give a mask that can be rasterised.
        val tintDesc = data.tintDrawableDesc
            ?: data.tintDesc?.let { DrawableDesc.ColorResource(it) }

        applyIconWithTint(drawable, tintDesc)
        applyAnchor(icon, data.anchor)
        icon.applyMargins(data.margins)
    }

    private fun applyIconWithTint(drawable: Drawable?, tintDesc: DrawableDesc?) {
        // Width comes from layout params, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are below 1
        // and get the plain, untinted drawable.
        val size = icon.layoutParams.width

        if (size < 1) {
            icon.setImageDrawable(drawable)
        } else {
            if (tintDesc != null) {
                val tint = tintDesc.create(context)
                setIconWithTint(drawable, tint, size)
            } else {
                icon.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Rasterises the icon and the tint at size by size, for example 48 by 48. It then keeps the
     * tint only where the icon has alpha, so the result is the icon's shape filled with the tint.
     * If either bitmap is null, it returns early and the icon keeps its previous image.
     */
    private fun setIconWithTint(drawable: Drawable?, tint: Drawable?, size: Int) {
        val bitmap = drawable?.toBitmap(size, size)
        bitmap ?: return

        val bitmapMask = tint?.toBitmap(size, size)
        bitmapMask ?: return

        // A fresh ARGB_8888 bitmap has a transparent background, so pixels outside the icon stay
        // transparent.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        var paint = Paint().apply {
            shader = BitmapShader(bitmapMask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        // The icon is drawn first and serves as the destination that the SRC_IN rectangle below is
        // masked against.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // With SRC_IN, each tint pixel is kept only in proportion to the icon's alpha at that
        // point, and the icon's own colours are discarded.
        canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)

        icon.setImageBitmap(result)
    }

    /**
     * The icon is always pinned to the parent's right edge. CENTER constrains top and bottom,
     * which centres it vertically at ConstraintLayout's default bias. TOP clears the bottom
     * constraint and BOTTOM clears the top one. Any other value leaves the params unchanged.
     */
    private fun applyAnchor(target: ImageView, anchor: PromoBannerIconAnchor) {
        (target.layoutParams as LayoutParams).apply {
            when (anchor) {
                PromoBannerIconAnchor.CENTER -> {
                    topToTop = LayoutParams.PARENT_ID
                    rightToRight = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                }

                PromoBannerIconAnchor.TOP -> {
                    topToTop = LayoutParams.PARENT_ID
                    rightToRight = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.UNSET
                }

                PromoBannerIconAnchor.BOTTOM -> {
                    topToTop = LayoutParams.UNSET
                    rightToRight = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                }

                else -> Unit
            }
        }.also {
            // Reassigning the params makes the change take effect through a new layout request.
            target.layoutParams = it
        }
    }

    //endregion

    class Builder(
        private val context: Context,
        private val width: Int,
        private val height: Int,
        private val styleRes: Int
    ) {

        /**
         * The themed context lets styleRes supply the PromoBannerView attributes, because the
         * constructor gets no AttributeSet. The decorator lambda runs after the layout params are
         * set, so it can override anything read from the theme.
         */
        fun build(decorator: PromoBannerView.() -> Unit): PromoBannerView =
            PromoBannerView(ContextThemeWrapper(context, styleRes)).apply {
                layoutParams = LayoutParams(width, height)
                decorator.invoke(this)
            }
    }

    /**
     * Unlike the first layer, there is no colour fallback: without a drawable attribute it returns
     * null and the layer stays as inflated.
     */
    private fun readSecondLayer(
        drawableStyleRes: Int,
        attrs: TypedArray
    ): DrawableDesc? {
        val drawable = attrs.getDrawableCompat(context, drawableStyleRes)

        return when {
            drawable != null -> DrawableDesc.Raw(drawable)
            else -> null
        }
    }

    private fun readButton(
        textStyleRes: Int,
        visibleStyleRes: Int,
        marginsStyleRes: Int,
        attrs: TypedArray
    ): PromoBannerButtonUi {
        val text = attrs.getStringCompat(textStyleRes)
        // The button stays gone unless the attribute sets it visible.
        val isVisible = attrs.getBoolean(visibleStyleRes, false)
        val margins = attrs.getOffsets(context, marginsStyleRes)

        return PromoBannerButtonUi(text = text, isVisible = isVisible, margins = margins)
    }

    // Paints the button text with the part of the first layer that lies under the button
    private fun setButtonTextShader() {
        // Skips the work until the banner has a real size, since the area cannot be cut from a
        // zero-sized surface.
        if (width < 1 || height < 1) return

        var bitmap: Bitmap? = null
        try {
            // Passes the banner size and the button's position and size, so the resulting bitmap
            // corresponds to the region the button covers.
            bitmap = firstLayer.drawable?.getAreaBitmap(
                width, height, button.x.toInt(), button.y.toInt(), button.width, button.height
            )
        } catch (e: Exception) {
            // A failure is only logged, and bitmap stays null.
            Timber.e(e)
        }

        // A null bitmap sets the shader to null, so the text falls back to the paint's plain
        // colour.
        button.paint.shader = bitmap?.let {
            BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }
}
