/*
 * Builds a rating card from one inflated layout: a title cell with an optional right button, a
 * rating bar with an optional number label, body text, a "more" cell and a divider. The main
 * content, placeholder and loader are handed to a ViewSwitcher, and every setter that changes text
 * or rating first calls display(mainContentView) on it. XML attributes are read once at
 * construction and routed through the same public setters, so both paths share one set of
 * hide-when-empty rules.
 */
package com.veltario.uikit.cards.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.veltario.uikit.R
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.ratingbar.RatingBar
import com.veltario.uikit.text.ProximaTextView
import kotlin.ranges.coerceIn

class CardRatingView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin default arguments create no JVM overloads here, so this explicit two-argument form is
     * the one layout inflation can call reflectively.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)

    /**
     * Must stay above the view fields: Kotlin runs initializers in declaration order, and the
     * findViewById calls below would find nothing before this inflation.
     */
    init {
        View.inflate(context, R.layout.view_card_rating, this)
        orientation = VERTICAL
    }

    private val titleView: CellViewV2 =
        findViewById(R.id.cardRatingTitle)
    private val ratingView: RatingBar = findViewById(R.id.cardRatingBar)
    private val ratingNumberView: ProximaTextView = findViewById(R.id.cardRatingNumber)

    private val contentView: ProximaTextView =
        findViewById(R.id.cardRatingContent)
    private val moreView: CellViewV2 = findViewById(R.id.cardRatingMore)
    private val dividerView: DividerView = findViewById(R.id.cardRatingDivider)


    private val mainContentView: ViewGroup =
        findViewById(R.id.cardRatingMainContent)
    private val ratingContainerView: ViewGroup =
        findViewById(R.id.cardRatingContainer)
    private val placeholderView: PlaceholderView = findViewById(R.id.cardRatingPlaceholder)
    private val loaderView: LoaderView = findViewById(R.id.cardRatingLoader)

    /**
     * Built after all three child views are resolved; setTitle, setButtonText and
     * setDividerEnabled leave its current display untouched.
     */
    private val viewSwitcher =
        ViewSwitcher(*arrayOf(mainContentView, placeholderView, loaderView))

    /**
     * Runs after every view field is set, so the setters it calls can use them; recycle sits in
     * finally so the typed array is released even if a setter throws.
     */
    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CardRatingView,
            defStyleAttr,
            defStyleRes
        )
        try {
            setTitle(array.getStringCompat(R.styleable.CardRatingView_title))
            setContent(array.getStringCompat(R.styleable.CardRatingView_contentText))
            setRating(array.getFloat(R.styleable.CardRatingView_rating, 0f))
            // Kept after setRating because the number label copies the bar's current rating at
            // call time.
            setRatingNumberVisibility(
                array.getBoolean(R.styleable.CardRatingView_ratingNumberVisible, false)
            )
            setDividerEnabled(array.getBoolean(R.styleable.CardRatingView_dividerEnabled, false))
        } finally {
            array.recycle()
        }
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        // Repeated clicks within the default delay are ignored
        moreView.setMonkeyOnClickListener {
            listener.invoke()
        }

    }

    fun setTitle(text: CharSequence?) {
        titleView.decorateTextFirst { setText(text) }
        // Null or empty text hides the whole title cell, e.g. an unset title attribute.
        titleView.setGone(text.isNullOrEmpty())
    }

    fun setContent(text: CharSequence?) {
        // Switches to main content even when text is empty, which then only hides the content
        // line.
        viewSwitcher.display(mainContentView)
        contentView.apply {
            setText(text)
            setGone(text.isNullOrEmpty())
        }
    }

    fun setButtonText(text: CharSequence?) {
        // Adds the button to the right-first slot that setOnButtonClickListener decorates.
        titleView.setItemRightFirst(CellV2Item.Button(text, ButtonStyle.TextSquare))
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        titleView.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                listener.invoke()
            }
        }
    }

    fun setRating(count: Float) {
        viewSwitcher.display(mainContentView)
        // Out-of-range input is clamped, e.g. 7.5 becomes 5.0 and -1 becomes 0.0.
        ratingView.rating = count.coerceIn(0f, 5f)
    }

    fun setRatingNumberVisibility(isVisible: Boolean) {
        // A snapshot: 4f shows "4.0", and a later setRating does not refresh it.
        ratingNumberView.text = ratingView.rating.toString()
        ratingNumberView.setVisible(isVisible)
    }

    fun setIndicatorRating(isIndicator: Boolean) {
        ratingView.setIndicator(isIndicator)
    }

    fun getValueRating(): Float {
        return ratingView.rating
    }

    fun setOnValueChange(listener: () -> Unit) {
        // The callback gets no value; read the new one through getValueRating.
        ratingView.setOnValueChange {
            listener.invoke()
        }
    }

    fun setTextMore(text: CharSequence?) {
        viewSwitcher.display(mainContentView)
        moreView.apply {
            decorateTextFirst { setText(text) }
            setGone(text.isNullOrEmpty())
        }
    }


    fun setDividerEnabled(isVisible: Boolean) {
        // The flag is inverted because setGone takes "hide".
        dividerView.setGone(!isVisible)
    }

    companion object
}
