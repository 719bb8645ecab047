/*
 * Builds a small flat card from an inflated layout holding an image box, subtitle, title, two text
 * lines, a control icon and a divider. Construction inflates the layout, binds the child views,
 * then reads the CardFlatSmallView styled attributes and passes them through the same public
 * setters callers use later, so XML and code share one set of visibility rules. Each text setter
 * writes the text and ties the view's gone state to whether that text is null or empty. The
 * control icon's drawable changes through one ImageDecorator wrapping it, either via
 * setControlState or by handing that decorator to a caller.
 */
package com.veltario.uikit.cards.flatsmall

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.text.ProximaTextView

class CardFlatSmallView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must stay above the property initializers below: Kotlin runs init blocks and initializers in
     * declaration order, and findViewById would find no children if the layout were not inflated
     * yet.
     */
    init {
        inflate(context, R.layout.view_card_flat_small, this)
    }

    private val layoutView: SquareBoxView = findViewById(R.id.cardFlatSmallLayout)
    private val subTitleView: ProximaTextView = findViewById(R.id.cardFlatSmallSubTitle)
    private val titleView: ProximaTextView = findViewById(R.id.cardFlatSmallTitle)
    private val actionButton: ImageView = findViewById(R.id.cardFlatSmallControl)
    private val firstTextView: ProximaTextView = findViewById(R.id.cardFlatSmallFirstText)
    private val secondTextView: ProximaTextView = findViewById(R.id.cardFlatSmallSecondText)
    private val dividerView: DividerView = findViewById(R.id.cardFlatSmallDivider)
    /**
     * Created once and shared by setControlState and decorateActionButton, so both act on the same
     * actionButton.
     */
    private val actionDecorator: ImageDecorator = DefaultImageDecorator(actionButton)

    init {
        // Values resolve from attrs, then defStyleAttr, then defStyleRes; with the null attrs
        // passed by make, only the style resource supplies them. Missing booleans default to
        // false, so control and divider start in their not-visible state.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CardFlatSmallView,
            defStyleAttr,
            defStyleRes,
        ).let {
            try {
                setSubTitle(it.getStringCompat(R.styleable.CardFlatSmallView_subTitle))
                setTitle(it.getStringCompat(R.styleable.CardFlatSmallView_title))
                setFirstText(it.getStringCompat(R.styleable.CardFlatSmallView_firstText))
                setSecondText(it.getStringCompat(R.styleable.CardFlatSmallView_secondText))
                setControlVisibility(it.getBoolean(R.styleable.CardFlatSmallView_controlEnabled, false))
                setDividerEnabled(it.getBoolean(R.styleable.CardFlatSmallView_dividerEnabled, false))
            } finally {
                // Recycled in finally so the TypedArray is released even if one of the setters
                // throws.
                it.recycle()
            }
        }
    }

    fun setImage(urlPicture: String?) {
        when {
            // Null, empty or whitespace-only URLs fall back to the bundled logo instead of
            // attempting a load.
            urlPicture.isNullOrBlank() -> layoutView.setIcon(R.drawable.ic_logo)
            else -> layoutView.loadImage(urlPicture)
        }
    }

    fun setOnImageClickListener(listener: () -> Unit) {
        layoutView.setOnClickListener(
            object : View.OnClickListener {
                // Held by this listener object, so each call to setOnImageClickListener starts a
                // fresh throttle window.
                private var mLastClickTime: Long = 0
                private val delay: Long = 2000

                // Ignores clicks that come sooner than the delay after the last accepted one.
                override fun onClick(view: View) {
                    // Example: a click accepted at 10000 ms, then a click at 11500 gives 1500 <
                    // 2000 and is dropped; a click at 12100 gives 2100 and is accepted, restarting
                    // the window from 12100.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener()
                }
            })
    }

    fun setSubTitle(text: CharSequence?) {
        subTitleView.text = text
        setGone(subTitleView, text.isNullOrEmpty())
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
        setGone(titleView, text.isNullOrEmpty())
    }

    fun setFirstText(text: CharSequence?) {
        firstTextView.text = text
        setGone(firstTextView, text.isNullOrEmpty())
    }

    fun setSecondText(text: CharSequence?) {
        secondTextView.text = text
        setGone(secondTextView, text.isNullOrEmpty())
    }

    fun setOnControlClickListener(listener: () -> Unit) {
        actionButton.setOnClickListener { listener() }
    }

    fun setControlVisibility(isVisible: Boolean) {
        setGone(actionButton, !isVisible)
    }

    /**
     * Checked shows the filled accent circle with no tint argument; unchecked shows the empty
     * radio icon tinted with ColorDesc.iconNormal.
     */
    fun setControlState(isChecked: Boolean) {
        decorateActionButton {
            when (isChecked) {
                true -> it.setDrawable(R.drawable.ic_check_circle_filled_accent)
                else -> it.setDrawable(
                    R.drawable.ic_radio_button_unchecked,
                    tintDesc = ColorDesc.iconNormal,
                )
            }
        }
    }

    /**
     * Hands the caller the shared actionDecorator, so changes made here can later be replaced by
     * setControlState and the other way round.
     */
    fun decorateActionButton(decorator: (decorator: ImageDecorator) -> Unit) {
        decorator(actionDecorator)
    }

    fun setDividerEnabled(isVisible: Boolean) {
        setGone(dividerView, !isVisible)
    }

    companion object {

        /**
         * Builds the card in code with null attrs and defStyleAttr 0, so styleRes is the only
         * attribute source. Layout params are set to full width and wrap height before decorator
         * runs, so decorator may still override them.
         */
        fun make(
            context: Context,
            styleRes: Int,
            decorator: (view: CardFlatSmallView) -> Unit = {},
        ) = CardFlatSmallView(context, null, 0, styleRes).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            decorator(it)
        }
    }
}
