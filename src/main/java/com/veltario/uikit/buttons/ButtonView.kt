/*
 * A LinearLayout button that shows a text label, an optional icon on its left or right, and can
 * swap both for a loading spinner. The init block reads the styled attributes once and builds the
 * children through plantViews. The icon drawable and tint are applied only after that, because the
 * image view exists only for a side position. setLoading hides the text and icon and adds a
 * LoaderView chosen by the ButtonStyle passed in. The loader color survives instance-state saving,
 * and make builds a sized button from a ButtonStyle's style resource.
 */
package com.veltario.uikit.buttons

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getColorStateListCompat
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.text.ProximaTextView

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created by plantViews only for the LEFT and RIGHT icon positions and left null for NONE, so
     * every icon call does nothing then.
     */
    private var imageView: ImageView? = null
    /**
     * Non-null exactly while the loading state is shown; setLoading checks it so a second spinner
     * is never added.
     */
    private var loaderView: LoaderView? = null
    private val textView: ProximaTextView = ProximaTextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
    }
    /**
     * Applied as a color filter only to the Primary-style spinner.
     */
    private var loaderColor: ColorDesc = ColorDesc.iconWhite
    /**
     * When true, the text gets no layout weight and the row is centered, and leaving loading with
     * Primary style keeps CENTER gravity.
     */
    private var isLayoutCentered: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ButtonView,
            defStyleAttr,
            defStyleRes
        )

        typedArray.apply {
            try {
                // -1 marks an absent attribute, so the text appearance is left untouched.
                val textAppearance = getResourceId(R.styleable.ButtonView_textAppearance, -1)

                if (textAppearance != -1) {
                    textView.applyTextAppearance(textAppearance)
                }

                getColorStateListCompat(context, R.styleable.ButtonView_textColor)?.let {
                    textView.setTextColor(it)
                }

                textView.text = getStringCompat(R.styleable.ButtonView_text)

                // Maps the enum attribute to Gravity flags: for example 3 gives CENTER, while 0 or
                // any unlisted value gives NO_GRAVITY.
                val textGravity = when (getInt(R.styleable.ButtonView_textGravity, 0)) {
                    1 -> Gravity.CENTER_VERTICAL
                    2 -> Gravity.CENTER_HORIZONTAL
                    3 -> Gravity.CENTER
                    4 -> Gravity.START
                    else -> Gravity.NO_GRAVITY
                }

                val icon = getDrawableCompat(context, R.styleable.ButtonView_icon)
                val iconTint = getColorStateListCompat(context, R.styleable.ButtonView_iconTint)

                val iconSize = getDimensionPixelSize(
                    R.styleable.ButtonView_iconSize,
                    context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
                )

                // -1 is passed when the attribute is unset; turning it into a position is left to
                // getById.
                val iconPosition =
                    ButtonIconPosition.getById(
                        getInt(
                            R.styleable.ButtonView_iconPosition,
                            -1
                        )
                    )

                val iconTextMargin = getDimensionPixelSize(R.styleable.ButtonView_iconTextMargin, 0)

                // Defaults to the current minimumWidth, so without the attribute setMinWidth
                // reassigns the same value.
                val buttonViewMinWidth =
                    getDimensionPixelSize(R.styleable.ButtonView_buttonMinWidth, minimumWidth)

                setMinWidth(buttonViewMinWidth)
                loaderColor =
                    getColorDesc(R.styleable.ButtonView_loaderColor) ?: ColorDesc.iconWhite
                // Must be read before plantViews, which uses it to decide the text weight.
                isLayoutCentered =
                    getBoolean(R.styleable.ButtonView_isLayoutCentered, false)

                plantViews(
                    iconPosition = iconPosition,
                    iconSize = iconSize,
                    iconTextMargin = iconTextMargin,
                    textGravity = textGravity
                )
                // Runs after plantViews so that, for more than one line, the icon's layout params
                // already exist and TOP overrides the CENTER_VERTICAL set there.
                setMaxLines(getInt(R.styleable.ButtonView_buttonMaxLines, DEFAULT_MAX_LINES))

                // Applied here rather than earlier because the image view exists only after
                // plantViews.
                this@ButtonView.imageView?.apply {
                    setImageDrawable(icon)
                    imageTintList = iconTint
                }

                // Goes through the setSelected override, so the children receive the same selected
                // state.
                isSelected = getBoolean(R.styleable.ButtonView_isSelected, false)

                if (isLayoutCentered) gravity = Gravity.CENTER
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Beyond the superclass state, only loaderColor is kept; text, icon and loading state are not
     * part of this saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        return ButtonState(
            superState = super.onSaveInstanceState(),
            loaderColor = loaderColor
        )
    }

    /**
     * Unwraps this view's own state before handing superState to the superclass; any other
     * Parcelable passes through unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ButtonState) {
            super.onRestoreInstanceState(state.superState)
            loaderColor = state.loaderColor
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Forwarding to the children lets their state-dependent colors follow the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        textView.isEnabled = enabled
        imageView?.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        textView.isSelected = selected
        imageView?.isSelected = selected
    }

    /**
     * A later call with 1 does not move the icon back from TOP to CENTER_VERTICAL.
     */
    fun setMaxLines(maxLines: Int) {
        textView.maxLines = maxLines

        if (maxLines > 1) {
            (imageView?.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.TOP
        }
    }

    /**
     * Passes top and bottom unchanged to the text view's setExtraPaddingByRes.
     */
    fun setExtraPadding(top: Int, bottom: Int) {
        textView.setExtraPaddingByRes(top, bottom)
    }

    fun setMinWidth(minWidth: Int) {
        minimumWidth = minWidth
    }

    fun decorateTextButton(decorate: TextDecorator.() -> Unit) {
        decorate.invoke(DefaultTextDecorator(textView))
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }

    fun setTextAppearance(@StyleRes textStyle: Int) {
        textView.applyTextAppearance(textStyle)
    }

    /**
     * A null resource clears the icon drawable.
     */
    fun setIcon(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc?) {
        setIcon(
            drawableRes?.let { DrawableDesc.Resource(it) },
            tintDesc
        )
    }

    /**
     * Null descriptors clear the drawable or the tint.
     */
    fun setIcon(drawableDesc: DrawableDesc?, tintDesc: ColorDesc?) {
        imageView?.apply {
            setImageDrawable(drawableDesc?.create(context))
            imageTintList = tintDesc?.asColorStateList(context)
        }
    }

    fun setIconVisible(isVisible: Boolean) {
        imageView?.setGone(!isVisible)
    }

    /**
     * The color is read when setLoading builds a Primary spinner; this setter does not touch a
     * spinner already shown.
     */
    fun setLoaderColor(color: ColorDesc) {
        this.loaderColor = color
    }

    /**
     * Calling with true while already loading does nothing. Calling with false always re-shows the
     * text and icon and resets gravity: Secondary with isLayoutCentered false ends with CENTER,
     * and Primary with false ends with NO_GRAVITY.
     */
    fun setLoading(
        isLoading: Boolean,
        buttonStyle: ButtonStyle = ButtonStyle.Primary
    ) {
        if (isLoading && loaderView == null) {
            textView.setGone()
            imageView?.setGone()

            // Primary uses the White spinner tinted with loaderColor, Secondary the Primary
            // spinner, and any other style the Accent spinner.
            loaderView = when (buttonStyle) {
                ButtonStyle.Primary -> {
                    LoaderView.make(context, LoaderStyle.White24x24) {
                        addColorFilter(this@ButtonView.loaderColor)
                    }
                }
                ButtonStyle.Secondary -> {
                    LoaderView.make(context, LoaderStyle.Primary24x24)
                }
                else -> {
                    LoaderView.make(context, LoaderStyle.Accent24x24)
                }
            }

            // Added as the last child, after the hidden text and icon, and centered by the row's
            // gravity.
            addView(loaderView)
            gravity = Gravity.CENTER
        } else if (!isLoading) {
            textView.setVisible()
            imageView?.setVisible()
            // Removing the view and clearing the field lets the next setLoading(true) build a
            // fresh spinner.
            loaderView?.let { this@ButtonView.removeView(it) }
            loaderView = null
            // The gravity after loading depends on the style passed here and on
            // isLayoutCentered.
            gravity = if (buttonStyle == ButtonStyle.Primary && !isLayoutCentered) Gravity.NO_GRAVITY else Gravity.CENTER
        }
    }

    /**
     * Every branch adds textView, so its layout params exist for the cast below; the order of the
     * addView calls decides which side the icon sits on.
     */
    private fun plantViews(
        iconPosition: ButtonIconPosition,
        iconSize: Int,
        iconTextMargin: Int,
        textGravity: Int
    ) {
        when (iconPosition) {
            ButtonIconPosition.NONE -> addView(textView)
            ButtonIconPosition.LEFT -> {
                imageView = AppCompatImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                }
                addView(imageView)
                addView(textView)
                imageView?.applyMarginsByValue(end = iconTextMargin)
            }
            ButtonIconPosition.RIGHT -> {
                imageView = AppCompatImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                }
                addView(textView)
                addView(imageView)
                imageView?.applyMarginsByValue(start = iconTextMargin)
            }
        }

        (textView.layoutParams as LayoutParams).apply {
            // With weight 1 the text takes the leftover width, which pushes a RIGHT icon to the
            // far edge; centered layouts skip this so the text and icon stay grouped.
            if (!isLayoutCentered) {
                weight = 1f
            }
            gravity = textGravity
        }

        // The layout gravity places the text view within the row, while this gravity aligns the
        // text inside its own bounds.
        textView.gravity = textGravity

        (imageView?.layoutParams as? LayoutParams)?.apply {
            // Centers the icon vertically by default; setMaxLines may replace this with TOP.
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Parcel form of the saved state, holding the superclass state and the loader color.
     */
    private class ButtonState(
        val superState: Parcelable?,
        val loaderColor: ColorDesc
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeParcelable(loaderColor, flags)
        }

        companion object CREATOR : Parcelable.Creator<ButtonState> {
            /**
             * loaderColor is read with !! because writeToParcel is only ever given the non-null
             * field.
             */
            override fun createFromParcel(parcel: Parcel): ButtonState {
                return ButtonState(
                    superState = parcel.readParcelable(ButtonState::class.java.classLoader),
                    loaderColor = parcel.readParcelable(ButtonState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ButtonState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Used when the buttonMaxLines attribute is absent.
         */
        private const val DEFAULT_MAX_LINES = 1

        fun make(
            context: Context,
            style: ButtonStyle,
            decorator: (ButtonView) -> Unit = {}
        ): ButtonView {
            // The style resource is passed as defStyleRes, with no attrs and no defStyleAttr, so
            // every attribute value comes from that style.
            val buttonView = ButtonView(context, null, 0, style.resId)
            buttonView.layoutParams = ViewGroup.LayoutParams(
                style.getWidth(context),
                style.getHeight(context)
            )
            // The decorator runs after the layout params are set, so it can still override the
            // size.
            decorator.invoke(buttonView)

            return buttonView
        }
    }
}
