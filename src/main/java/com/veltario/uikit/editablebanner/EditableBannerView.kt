/*
 * Inflates a banner layout into a FrameLayout and shows a primary text, an optional secondary text
 * and a text color and background color, read first from XML attributes and then changed through
 * the public setters. Each setter stores its value in a field and also pushes it into the child
 * views. Saving the view state copies those fields into State, and restoring replays the same
 * setters, so the children are rebuilt from the fields. The background is a stroked, rounded
 * GradientDrawable set on the text container. make builds an instance in code and applies a
 * configuration lambda to it.
 */
package com.veltario.uikit.editablebanner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.use

import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.text.ProximaTextView

class EditableBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        /**
         * The view gets match-parent width and wrap-content height before the decorator runs, so
         * the decorator can replace those layout params.
         */
        fun make(context: Context, decorator: EditableBannerView.() -> Unit): EditableBannerView {
            val view = EditableBannerView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.decorator()
            return view
        }
    }

    /**
     * This field and strokeColor are declared above init, so Kotlin initializes them before
     * readAttrs calls createBgDrawable. Declared below init, they would still be 0 or null during
     * that first call.
     */
    private val bgStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)
    private val strokeColor = ColorDesc.uiDivider.create(context)
    private var textColor: ColorDesc = ColorDesc.textPrimary
    private var backgroundColor: ColorDesc = ColorDesc.bgContainer

    /**
     * These lookups run on first use, which is inside init after View.inflate. Any earlier access
     * would find no child views.
     */
    private val textContainer by lazy { findViewById<ViewGroup>(R.id.textContainer)}
    private val primaryTextView by lazy { findViewById<ProximaTextView>(R.id.primaryText) }
    private val secondaryTextView by lazy { findViewById<ProximaTextView>(R.id.secondaryText) }

    /**
     * These fields hold the caller's text, not the placeholder, so saved state never stores the
     * placeholder as real text.
     */
    private var primaryText: CharSequence? = null
    private var secondaryText: CharSequence? = null

    init {
        View.inflate(context, R.layout.view_editable_banner, this)
        context.obtainStyledAttributes(attrs, R.styleable.EditableBannerView, defStyleAttr, defStyleRes)
            .use(::readAttrs)
    }

    fun setPrimaryText(text: CharSequence?) {
        // toString() keeps only the plain characters of the text, so any spans are dropped.
        primaryText = text?.toString()
        // Falls back to the placeholder text when no primary text is set
        primaryTextView.text = context.getText(R.string.editable_banner_text).takeIf { primaryText.isNullOrEmpty() } ?: primaryText
    }

    fun setSecondaryText(text: CharSequence?) {
        secondaryText = text?.toString()
        secondaryTextView.text = secondaryText
        // Null, empty and whitespace-only text such as "  " all pass true to setGone.
        secondaryTextView.setGone(secondaryText.isNullOrBlank())
    }

    /**
     * This overloads View.setBackgroundColor(Int) and styles only the text container, not the
     * banner view itself.
     */
    fun setBackgroundColor(color: ColorDesc) {
        backgroundColor = color
        textContainer.background = createBgDrawable(color)
    }

    fun setTextColor(color: ColorDesc) {
        textColor = color
        primaryTextView.setTextColor(color)
        secondaryTextView.setTextColor(textColor)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The framework saves this only when the view has an id.
        val superState = super.onSaveInstanceState()
        return State(superState, primaryText, secondaryText, textColor, backgroundColor)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when(state) {
            is State -> {
                // The wrapped framework state is passed to super first. The setters then redraw
                // the children from the restored fields.
                super.onRestoreInstanceState(state.superState)
                setPrimaryText(state.primaryText)
                setSecondaryText(state.secondaryText)
                setTextColor(state.textColor)
                setBackgroundColor(state.backgroundColor)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Called from init after inflation. It runs the text setters first and then the color setters.
     */
    private fun readAttrs(ta: TypedArray) {
        setPrimaryText(ta.getStringCompat(R.styleable.EditableBannerView_primaryText))
        setSecondaryText(ta.getStringCompat(R.styleable.EditableBannerView_secondaryText))
        // also returns its non-null receiver, so the elvis branch runs only when the attribute is
        // missing. In that case the setter is still called with the current default, so the child
        // views and the background drawable are always applied once.
        ta.getColorDesc(R.styleable.EditableBannerView_textColor)?.also(::setTextColor)
            ?: setTextColor(textColor)
        ta.getColorDesc(R.styleable.EditableBannerView_backgroundColor)?.also(::setBackgroundColor)
            ?: setBackgroundColor(backgroundColor)

    }

    /**
     * A new drawable is built on each call. The corner radius is read from resources each time,
     * but the stroke width and color come from the fields resolved at construction.
     */
    private fun createBgDrawable(bgColor: ColorDesc): GradientDrawable {
        return GradientDrawable().apply {
            setStroke(bgStrokeWidth, strokeColor)
            setColor(bgColor.create(context))
            cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_h).toFloat()
        }
    }

    /**
     * Parcelable copy of the banner's fields, placed around the framework's own state.
     */
    private class State : Parcelable {
        val superState: Parcelable?
        val primaryText: CharSequence?
        val secondaryText: CharSequence?
        val textColor: ColorDesc
        val backgroundColor: ColorDesc

        constructor(
            superState: Parcelable?,
            primaryText: CharSequence?,
            secondaryText: CharSequence?,
            textColor: ColorDesc,
            backgroundColor: ColorDesc
        ) : super() {
            this.superState = superState
            this.primaryText = primaryText
            this.secondaryText = secondaryText
            this.textColor = textColor
            this.backgroundColor = backgroundColor
        }

        /**
         * Fields must be read back in the same order writeToParcel writes them: super state,
         * primary text, secondary text, text color, background color.
         */
        constructor(parcel: Parcel) : super() {
            val classLoader = State::class.java.classLoader
            superState = parcel.readParcelable(classLoader)
            // Pairs with TextUtils.writeToParcel, which also carries a null text.
            primaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            secondaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // A null color read from the parcel throws here.
            textColor = parcel.readParcelable(classLoader)!!
            backgroundColor = parcel.readParcelable(classLoader)!!
        }

        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            TextUtils.writeToParcel(primaryText, dest, flags)
            TextUtils.writeToParcel(secondaryText, dest, flags)
            dest.writeParcelable(textColor, flags)
            dest.writeParcelable(backgroundColor, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel) = State(parcel)
                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }
}
