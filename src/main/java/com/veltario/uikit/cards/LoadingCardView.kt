/*
 * A Material card that shows either an image or a progress bar, never both. The init block
 * inflates the layout and reads optional XML attributes for the drawable, tint and square sizes of
 * both children, then starts in the not-loading state. setLoading switches between the two
 * children and drives clickability. Callers can later swap the drawable and tint through
 * DrawableDesc and ColorDesc.
 */
package com.veltario.uikit.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.google.android.material.card.MaterialCardView

class LoadingCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val imageView: ImageView
    private val progressBar: ProgressBar

    /**
     * This is the only source for isClickable, so a click is accepted only while not loading.
     */
    private var isLoading: Boolean = false

    init {
        inflate(context, R.layout.view_loading_card, this)
        imageView = findViewById(R.id.loadingCardImage);
        progressBar = findViewById(R.id.loadingCardProgress);

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.LoadingCardView, 0, 0)
        try {
            if (styledAttrs.hasValue(R.styleable.LoadingCardView_cardImage)) {
                val image = styledAttrs.getDrawableCompat(
                    context,
                    R.styleable.LoadingCardView_cardImage
                )
                imageView.setImageDrawable(image)
            }
            if (styledAttrs.hasValue(R.styleable.LoadingCardView_cardImageColor)) {
                // Only the default colour of the state list is used, so any per-state colours are
                // ignored.
                styledAttrs.getColorStateList(R.styleable.LoadingCardView_cardImageColor)
                    ?.let { imageView.setTintColor(it.defaultColor) }
            }
            // -1 marks an absent attribute. A present value is converted to pixels and applied to
            // both width and height, so a 24dp size at density 2 gives a 48x48 px image.
            styledAttrs.getDimensionPixelSize(R.styleable.LoadingCardView_cardImageSize, -1)
                .takeIf { it != -1 }?.let {
                    imageView.layoutParams.apply {
                        width = it
                        height = it
                    }
                    requestLayout()
                }
            styledAttrs.getDimensionPixelSize(R.styleable.LoadingCardView_cardProgressSize, -1)
                .takeIf { it != -1 }?.let {
                    progressBar.layoutParams.apply {
                        width = it
                        height = it
                    }
                    requestLayout()
                }
        } finally {
            styledAttrs.recycle()
        }

        setLoading(false)
    }

    /**
     * The image and the progress bar are toggled in opposite directions. isLoading must be updated
     * here because the isClickable override reads it.
     */
    fun setLoading(value: Boolean) {
        isClickable = !value
        imageView.setGone(value)
        progressBar.setGone(!value)
        isLoading = value
    }

    /**
     * This ignores whatever the clickable setter stored. Calling setClickable(true) during loading
     * still reports false.
     */
    override fun isClickable(): Boolean = !isLoading

    fun setCardImage(drawableDesc: DrawableDesc) {
        imageView.setImageDrawable(drawableDesc.create(context))
    }

    fun setCardImageColor(colorDesc: ColorDesc) {
        imageView.setTintColor(colorDesc.create(context))
    }

    companion object

}
