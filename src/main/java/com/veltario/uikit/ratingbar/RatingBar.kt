/*
 * Draws a horizontal row of star images that show a fractional rating and, unless the bar is only
 * an indicator, lets a tap set the rating to that star's position. The init block reads styled
 * attributes for star count, initial rating, drawables, tint, spacing and size, then initLayout
 * builds the stars with Space views between them and calls onRatingChanged to pick each star's
 * image. Each star gets its index as its view id, and starViews relies on that to find the stars
 * again while skipping the spacers. Both the rating setter and taps redraw through
 * onRatingChanged, but the value-change listener runs only after a tap.
 */
package com.veltario.uikit.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setTintColor

/**
 * Рейтинг из звездочек с указанием цвета, количества звездочек и заполнения
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ratingBarStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called only from onClick after a tap has updated the rating; setting rating from code does
     * not call it.
     */
    private var onChangeValueClickListener: () -> Unit = {}

    /**
     * Default drawables; the styled attributes can replace any of them.
     */
    private var filledRes: Int = R.drawable.ic_round_stars_border_yellow
    private var halfFilledRes: Int = R.drawable.ic_round_half_stars_border_yellow
    private var emptyRes: Int = R.drawable.ic_round_stars_border_outline_yellow

    /**
     * Shared by every star; when starSize is set each star becomes a square of that many pixels,
     * otherwise stars wrap their content.
     */
    private var starLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    private val starsErrorTint = ColorDesc.systemError

    private var starsNumber = 0
    private var ratingValue = 0f
    private var isIndicator = false

    private var starsTint: ColorDesc? = null

    /**
     * Width in pixels of each Space placed between neighbouring stars.
     */
    private var spacingPixelSize = 0

    init {
        orientation = HORIZONTAL

        context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0).apply {
            try {
                starsNumber = getInt(R.styleable.RatingBar_starsNumber, 0)
                ratingValue = getFloat(R.styleable.RatingBar_rating, 0f)
                isIndicator = getBoolean(R.styleable.RatingBar_isIndicator, false)
                filledRes = getResourceId(R.styleable.RatingBar_filledRes, filledRes)
                halfFilledRes = getResourceId(R.styleable.RatingBar_halfFilledRes, halfFilledRes)
                emptyRes = getResourceId(R.styleable.RatingBar_emptyRes, emptyRes)
                // -1 means the attribute is absent, so starsTint stays null and no tint is
                // applied.
                starsTint = getResourceId(R.styleable.RatingBar_starsTint, -1).takeIf { it != -1 }?.let {
                    ColorDesc.Resource(it)
                }
                spacingPixelSize = getDimensionPixelSize(R.styleable.RatingBar_spacing, 0)

                // For example, a starSize of 24dp at density 2 gives 48x48 layout params.
                getDimensionPixelSize(R.styleable.RatingBar_starSize, LayoutParams.WRAP_CONTENT).also {
                    starLayoutParams = LayoutParams(it, it)
                }

            } finally {
                // Recycling in finally frees the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        initLayout()
    }

    /**
     * Built anew on each access; star i has id i, and the Space views between stars have no such
     * id.
     */
    private val starViews: Array<ImageView>
        get() = Array(starsNumber) { findViewById<ImageView>(it) }

    private fun initLayout() {
        // Clears existing children so a repeated call does not duplicate stars.
        removeAllViews()
        repeat(starsNumber) {
            // A spacer goes before every star except the first, so n stars get n-1 spacers.
            if (it != 0) {
                addView(createSpace())
            }
            addView(createStar(it))
        }
        onRatingChanged()
    }

    private fun onRatingChanged() {
        starViews.forEachIndexed { index, ivStar ->
            // Полная звезда выше index + 0.75, пустая ниже index + 0.25, иначе половина
            val starRes = when {
                // With a rating of 2.6, index 1 is filled because 1.75 < 2.6, index 2 fails both
                // tests and gets the half image, and index 3 is empty because 3.25 > 2.6.
                index + .75 < ratingValue -> filledRes
                index + .25 > ratingValue -> emptyRes
                else -> halfFilledRes
            }
            starsTint?.let {
                ivStar.setTintColor(it)
            }
            ivStar.setImageResource(starRes)
        }
    }

    private fun createStar(index: Int): ImageView {
        return ImageView(context).apply {
            // The index is also the view id, which starViews uses to find this star later.
            id = index
            layoutParams = starLayoutParams
            starsTint?.let {
                setTintColor(it)
            }
            if (!isIndicator) {
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    onClick(index)
                }
            }
        }
    }

    private fun createSpace(): Space {
        return Space(context).apply {
            layoutParams = LayoutParams(spacingPixelSize, 0)
        }
    }

    private fun onClick(index: Int) {
        // Tapping the third star (index 2) sets the rating to 3.0 and redraws through the rating
        // setter.
        rating = (index + 1.0).toFloat()
        onChangeValueClickListener()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The stars are disabled as well, so taps on them no longer reach onClick.
        starViews.forEach {
            it.isEnabled = enabled
        }
    }

    fun setOnValueChange(listener: () -> Unit) {
        onChangeValueClickListener = listener
    }

    /**
     * Установка рейтинга
     */
    var rating: Float
        set(value) {
            // Every assignment redraws all stars through onRatingChanged.
            ratingValue = value
            onRatingChanged()
        }
        get() = ratingValue

    /**
     * Сделать только индикатором и запретить редактировать рейтинг
     */
    fun setIndicator(indicator: Boolean) {
        // Clickability changes here, and editable stars get a click listener. Listeners already
        // attached stay attached.
        isIndicator = indicator
        starViews.forEachIndexed { index, star ->
            star.isClickable = !isIndicator
            if (!isIndicator) star.setOnClickListener { onClick(index) }
        }
    }
}
