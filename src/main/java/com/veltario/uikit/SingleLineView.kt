/*
 * A horizontal row with an optional leading image, a text and an optional trailing image,
 * configured from XML attributes or from setters. The constructor inflates the child layout into
 * this view, finds the three children, then applies the styled attributes in a fixed order. The
 * beforeText mode sets the leading image's size and margin and the row's minimum height. The
 * afterText mode only shows or hides the trailing image. The tint setters and setRequired act on
 * whatever drawable or text is current at the time of the call, so the drawable or text must be
 * set first.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.applyTint
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackgroundBorderless
import com.veltario.uikit.extensions.setVisible

class SingleLineView : LinearLayout {
    companion object {

        /**
         * These are the only beforeText values with their own layout. Any other value, including
         * 0, hides the leading image.
         */
        private const val BEFORE_TEXT_ICON = 1
        private const val BEFORE_TEXT_AVATAR = 2
    }

    private val textView: TextView
    private var beforeTextImage: ImageView
    private var afterTextImage: ImageView

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * The setter runs onBeforeTextChanged only when the value changes. Assigning the default 0 at
     * construction leaves the leading image's visibility as the inflated layout defines it.
     */
    var beforeText = 0
        set(value) {
            if (field != value) {
                field = value
                onBeforeTextChanged(value)
            }
        }

    /**
     * Like beforeText, this setter reacts only to a real change. onAfterTextChanged shows the
     * trailing image only for 1.
     */
    var afterText: Int = 0
        set(value) {
            if (field != value) {
                field = value
                onAfterTextChanged(value)
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // findViewById calls below must come after this line.
        inflate(context, R.layout.view_single_line, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.single_line_item_height_m)
        applyPadding(left = R.dimen.spacing_h, right = R.dimen.spacing_h)

        textView = findViewById(R.id.text)
        beforeTextImage = findViewById(R.id.before_text_image)
        afterTextImage = findViewById(R.id.after_text_image)

        // The attributes are read in order: text, modes, drawables, tints, colour, wrapping,
        // required. The finally block recycles the TypedArray even when reading throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SingleLineView, defStyleAttr, 0)

        try {
            text = a.getStringCompat(R.styleable.SingleLineView_text)
            textView.applyTextAppearance(a.getResourceId(R.styleable.SingleLineView_textAppearance, R.style.Subhead))

            beforeText = a.getInt(R.styleable.SingleLineView_beforeText, 0)
            afterText = a.getInt(R.styleable.SingleLineView_afterText, 0)

            // The drawables are set before the tints below, because the tint setters act on the
            // image's current drawable. A tint given without an icon has no effect.
            setBeforeTextDrawable(a.getDrawableCompat(context, R.styleable.SingleLineView_beforeTextIcon))
            setAfterTextDrawable(a.getDrawableCompat(context, R.styleable.SingleLineView_afterTextIcon))

            // MIN_VALUE marks a colour attribute that was not set
            val beforeTextIconTint = a.getColor(R.styleable.SingleLineView_beforeTextIconTint, Integer.MIN_VALUE)
            if (beforeTextIconTint != Integer.MIN_VALUE) {
                setBeforeTextIconColor(beforeTextIconTint)
            }

            val afterTextIconTint = a.getColor(R.styleable.SingleLineView_afterTextIconTint, Integer.MIN_VALUE)
            if (afterTextIconTint != Integer.MIN_VALUE) {
                setAfterTextIconColor(afterTextIconTint)
            }

            // With the MIN_VALUE default, an absent textColor leaves the colour from the text
            // appearance applied above.
            val textColor = a.getColor(R.styleable.SingleLineView_textColor, Int.MIN_VALUE)
            if (textColor != Int.MIN_VALUE) {
                textView.setTextColor(textColor)
            }

            isTextWrapped(a.getBoolean(R.styleable.SingleLineView_textWrapping, false))

            // This comes after the text is set, because setRequired builds on the current text.
            val required = a.getBoolean(R.styleable.SingleLineView_required, false)
            if (required) {
                setRequired()
            }
        } finally {
            a.recycle()
        }
    }

    fun setAfterTextDrawable(drawableRes: Int) {
        setAfterTextDrawable(AppCompatResources.getDrawable(context, drawableRes))
    }

    fun setBeforeTextDrawable(drawableRes: Int) {
        setBeforeTextDrawable(AppCompatResources.getDrawable(context, drawableRes))
    }

    fun setAfterTextIconTint(colorRes: Int) {
        setAfterTextIconColor(ContextCompat.getColor(context, colorRes))
    }

    fun setBeforeTextIconTint(colorRes: Int) {
        setBeforeTextIconColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTextColor(colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * -1 lifts the line limit when wrapping. The 12 offset vertical padding is added only when
     * wrapping is turned on, and turning wrapping off again does not remove it.
     */
    fun isTextWrapped(isTextWrapped: Boolean) {
        textView.maxLines = if (isTextWrapped) -1 else 1
        textView.setSingleLine(!isTextWrapped)
        if (isTextWrapped) {
            applyPadding(top = R.dimen.offset_12, bottom = R.dimen.offset_12)
        }
    }

    fun setBeforeTextDrawable(drawable: Drawable?) {
        beforeTextImage.setImageDrawable(drawable)
    }

    fun setAfterTextDrawable(drawable: Drawable?) {
        afterTextImage.setImageDrawable(drawable)
    }

    /**
     * mutate() gives this image its own drawable state, so the tint does not spread to other users
     * of the same drawable resource. The call does nothing when no drawable is set.
     */
    fun setBeforeTextIconColor(color: Int) {
        beforeTextImage.drawable?.mutate()?.applyTint(color)
    }

    /**
     * The ColorDesc is resolved against this view's context, then applied to the current drawable
     * without mutate(). The call does nothing when no drawable is set.
     */
    fun setBeforeTextIconColorDesc(colorDesc: ColorDesc) {
        beforeTextImage.drawable?.applyTint(colorDesc.create(context))
    }

    fun setAfterTextIconColor(color: Int) {
        afterTextImage.drawable?.mutate()?.applyTint(color)
    }

    fun setAfterTextIconColorDesc(color: ColorDesc) {
        afterTextImage.drawable?.applyTint(color.create(context))
    }

    fun setTextColor(colorDesc: ColorDesc) {
        textView.setTextColor(colorDesc.create(context))
    }

    fun setTextColorDesc(color: ColorDesc) {
        textView.setTextColor(color.create(context))
    }

    fun setText(stringRes: Int) {
        text = resources.getString(stringRes)
    }

    fun setOnBeforeTextIconClick(action: () -> Unit) {
        beforeTextImage.setOnClickListener { action() }
    }

    /**
     * Unlike the leading icon, the trailing icon also gets a borderless ripple background and is
     * marked clickable.
     */
    fun setOnAfterTextIconClick(action: () -> Unit) {
        afterTextImage.setOnClickListener { action() }
        afterTextImage.setSelectableItemBackgroundBorderless()
        afterTextImage.isClickable = true
    }

    fun setTextAppearance(textStyle: Int) {
        textView.applyTextAppearance(textStyle)
    }

    /**
     * Builds on the text at the time of the call. Null text stays null, and any later text
     * assignment replaces the result.
     */
    fun setRequired() {
        val builder: SpannableStringBuilder? = text?.concatWithRequired(context)
        text = builder
    }

    /**
     * Each branch resets the minimum height. For example, BEFORE_TEXT_AVATAR uses item_height_h
     * and a square avatar_size_l image with a spacing_h right margin, while BEFORE_TEXT_ICON uses
     * item_height_m, a square icon_size_m image and spacing_xxh. Both change the existing layout
     * params object in place.
     */
    private fun onBeforeTextChanged(value: Int) {
        when (value) {
            BEFORE_TEXT_ICON -> {
                minimumHeight = context.resources.getDimensionPixelSize(R.dimen.single_line_item_height_m)
                beforeTextImage.setVisible()
                beforeTextImage.applyMargins(right = R.dimen.spacing_xxh)
                val params = beforeTextImage.layoutParams as LinearLayout.LayoutParams
                val sizePx = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
                params.height = sizePx
                params.width = sizePx
            }
            BEFORE_TEXT_AVATAR -> {
                minimumHeight = context.resources.getDimensionPixelSize(R.dimen.single_line_item_height_h)
                beforeTextImage.setVisible()
                beforeTextImage.applyMargins(right = R.dimen.spacing_h)
                val params = beforeTextImage.layoutParams as LinearLayout.LayoutParams
                val sizePx = context.resources.getDimensionPixelSize(R.dimen.avatar_size_l)
                params.height = sizePx
                params.width = sizePx
            }
            else -> {
                minimumHeight = context.resources.getDimensionPixelSize(R.dimen.single_line_item_height_m)
                beforeTextImage.setGone()
            }
        }
    }

    /**
     * This compares against the literal 1, not a named constant.
     */
    private fun onAfterTextChanged(value: Int) {
        if (value == 1) {
            afterTextImage.setVisible()
        } else {
            afterTextImage.setGone()
        }
    }
}
