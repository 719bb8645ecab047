/*
 * Shows a non-negative counter as one line of centered text inside a FrameLayout, with an optional
 * maximum that either clamps the value or renders as "N+". The init block reads the styled
 * attributes and applies them in a fixed order: background, number, text appearance, minimum
 * width, then padding. Every background setter draws on the inner text view and sets
 * backgroundUsed, and that flag picks between the white and secondary text colors. Saved state
 * keeps the configuration fields but not the displayed text or the background drawable.
 */
package com.veltario.uikit.indicators.counter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDimen
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.createRoundGradientDrawable
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.text.ProximaTextView

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Only child of the frame; every text, color, padding and background change lands on this
     * view.
     */
    private val textView = ProximaTextView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textAlignment = TEXT_ALIGNMENT_CENTER
        applyMaxLines(1)
    }

    private val textColorWithBg = ColorDesc.textWhite.create(context)
    private val textColorWithoutBg = ColorDesc.textSecondary.create(context)

    private var backgroundUsed = false
    /**
     * Any value of zero or less, including this default, means no cap, because setNumber only
     * clamps when numberMax > 0.
     */
    private var numberMax = Integer.MIN_VALUE
    private var numberMaxWithPlus = false
    /**
     * -1 means unset; updateNumberMinWidth turns any negative value into a minimum width of 0.
     */
    private var numberMinWidth: Int = -1
    private var numberVerticalPadding: Int = 0
    private var numberHorizontalPadding: Int = 0

    init {
        addView(textView)
        textView.updateLayoutParams<LayoutParams> { gravity = Gravity.CENTER }

        val array = context.obtainStyledAttributes(attrs, R.styleable.CounterView, defStyleAttr, defStyleRes)
        try {
            with(array) {
                // When this is false, no background is applied here, so backgroundUsed stays false
                // and the text keeps the secondary color.
                backgroundUsed = getBoolean(R.styleable.CounterView_useBackground, true)
                numberMax = getInt(R.styleable.CounterView_numberMax, Integer.MIN_VALUE)
                numberMaxWithPlus = getBoolean(R.styleable.CounterView_numberMaxWithPlus, false)

                numberMinWidth = getDimen(R.styleable.CounterView_numberMinWidth, -1)
                numberVerticalPadding = getDimen(R.styleable.CounterView_numberVerticalPadding, 0)
                numberHorizontalPadding = getDimen(R.styleable.CounterView_numberHorizontalPadding, 0)

                val backgroundColor = getColorDesc(R.styleable.CounterView_backgroundColor) ?: ColorDesc.primaryNormal
                if (backgroundUsed) {
                    setBackgroundColor(backgroundColor)
                }

                // Must run after numberMax and numberMaxWithPlus are read, since setNumber formats
                // with them.
                setNumber(getInt(R.styleable.CounterView_number, 0))

                // setNumberTextAppearance calls updateTextColor after the appearance, so the color
                // chosen from backgroundUsed replaces any color the appearance sets.
                setNumberTextAppearance(getResourceId(R.styleable.CounterView_numberTextAppearance, R.style.BodyBold))

                // Applied here as well so that minimum width and padding take effect even when
                // useBackground is false and setBackground never ran.
                updateNumberMinWidth()
                updateNumberPadding()
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Routes through setBackground, so even a stroke-only outline counts as a background and
     * switches the text to the white color; the stroke width comes from border_thickness_xm.
     */
    fun setBackgroundColor(backgroundColor: ColorDesc, isStroke: Boolean = false) {
        val style = if (isStroke) Paint.Style.STROKE else Paint.Style.FILL
        // A very large corner radius makes the background fully rounded
        val drawable = context.createRoundedDrawable(
            backgroundColor,
            10_000f,
            style,
            context.resources.getDimensionPixelSize(R.dimen.border_thickness_xm).toFloat()
        )
        setBackground(DrawableDesc.Raw(drawable))
    }

    private fun updateNumberPadding() {
        // Vertical padding goes through setExtraPadding, while horizontal padding below keeps the
        // text view's current top and bottom padding.
        textView.setExtraPadding(numberVerticalPadding, numberVerticalPadding)
        textView.setPadding(
            numberHorizontalPadding,
            textView.paddingTop,
            numberHorizontalPadding,
            textView.paddingBottom
        )
    }

    /**
     * The displayed text, text color and background drawable are not part of this state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return State(
            superState,
            backgroundUsed,
            numberMax,
            numberMaxWithPlus,
            numberMinWidth,
            numberVerticalPadding,
            numberHorizontalPadding
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States that are not State are passed to the superclass unchanged.
        if (state !is State) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        backgroundUsed = state.backgroundUsed
        numberMax = state.numberMax
        numberMaxWithPlus = state.numberMaxWithPlus
        numberMinWidth = state.numberMinWidth
        numberVerticalPadding = state.numberVerticalPadding
        numberHorizontalPadding = state.numberHorizontalPadding
        // Only width and padding are reapplied; the text and its color are not recomputed here.
        updateNumberMinWidth()
        updateNumberPadding()
    }

    /**
     * With numberMax = 99 and the plus flag set, 150 gives "99+" and 99 gives "99"; without the
     * flag, 150 gives "99". With numberMax at or below 0, -3 gives "0" and 1234 gives "1234".
     */
    fun setNumber(number: Int) {
        val text = when {
            numberMaxWithPlus && numberMax > 0 && number > numberMax -> "$numberMax+"
            numberMax > 0 -> number.coerceIn(0, numberMax).toString()
            else -> number.coerceAtLeast(0).toString()
        }
        textView.text = text
    }

    fun setNumberVerticalPadding(padding: Int) {
        numberVerticalPadding = padding
        updateNumberPadding()
    }

    fun setNumberHorizontalPadding(padding: Int) {
        numberHorizontalPadding = padding
        updateNumberPadding()
    }

    fun setNumberMinWidth(minWidth: Int) {
        numberMinWidth = minWidth
        updateNumberMinWidth()
    }

    fun setNumberTextAppearance(@StyleRes textAppearanceRes: Int) {
        textView.applyTextAppearance(textAppearanceRes)
        updateTextColor()
    }

    /**
     * A later updateTextColor call, from setBackground or setNumberTextAppearance, replaces this
     * color.
     */
    fun setNumberTextColor(textColor: ColorDesc) {
        textView.setTextColor(textColor)
    }

    fun setBackgroundGradient(vararg colors: ColorDesc) {
        setBackgroundGradient(colors.toList())
    }

    fun setBackgroundGradient(colors: List<ColorDesc>) {
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM

        // The gradient always gets at least two colors: an empty list becomes two transparent
        // stops, and one color is repeated.
        val finalColors = when (colors.size) {
            0 -> listOf(ColorDesc.transparent, ColorDesc.transparent)
            1 -> listOf(colors[0], colors[0])
            else -> colors
        }
        val drawable = context.createRoundGradientDrawable(10_000f, orientation, finalColors)
        setBackground(DrawableDesc.Raw(drawable))
    }

    /**
     * The drawable is set on the text view, not on the frame, so its extent follows the text
     * view's size and padding.
     */
    private fun setBackground(backgroundDesc: DrawableDesc) {
        textView.background = backgroundDesc.create(context)
        backgroundUsed = true
        updateTextColor()
        updateNumberPadding()
    }


    private fun updateTextColor() {
        textView.setTextColor(if (backgroundUsed) textColorWithBg else textColorWithoutBg)
    }

    private fun updateNumberMinWidth() {
        // -1 becomes 0; positive values pass through.
        textView.minimumWidth = numberMinWidth.coerceAtLeast(0)
    }

    private class State(
        val superState: Parcelable?,
        val backgroundUsed: Boolean,
        val numberMax: Int,
        val numberMaxWithPlus: Boolean,
        val numberMinWidth: Int,
        val numberVerticalPadding: Int,
        val numberHorizontalPadding: Int
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Field order must match createFromParcel exactly, and each Boolean is written as the int
         * 1 or 0.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeParcelable(superState, flags)
            p.writeInt(if (backgroundUsed) 1 else 0)
            p.writeInt(numberMax)
            p.writeInt(if (numberMaxWithPlus) 1 else 0)
            p.writeInt(numberMinWidth)

            p.writeInt(numberVerticalPadding)
            p.writeInt(numberHorizontalPadding)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun newArray(size: Int) = arrayOfNulls<State>(size)

                // Reads superState, backgroundUsed, numberMax, numberMaxWithPlus, numberMinWidth,
                // vertical padding, then horizontal padding, matching the write order.
                override fun createFromParcel(p: Parcel) = State(
                    p.readParcelable<Parcelable>(State::class.java.classLoader),
                    p.readInt() != 0, p.readInt(), p.readInt() != 0, p.readInt(),
                    p.readInt(), p.readInt()
                )
            }
        }
    }

    companion object {
        /**
         * The style's styleRes is passed as defStyleRes, so the attributes come from that style;
         * the decorator runs last and can override anything set here.
         */
        fun make(context: Context, style: CounterStyle, decorator: CounterView.() -> Unit = {}): CounterView {
            return CounterView(context, null, 0, style.styleRes).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    style.getHeight(context)
                )
                // Sets the frame's minimum width, separate from numberMinWidth on the inner text
                // view.
                minimumWidth = style.getMinWidth(context)
                decorator()
            }
        }
    }
}
