/*
 * Shows a clickable bar with a price, an optional old price, a status line and a button, and fills
 * it first from XML attributes. The init block inflates the layout and looks up the four child
 * views once. The setters then change those views in place. Button clicks go through a listener
 * that drops repeat taps within two seconds.
 */
package com.veltario.uikit.pricebar

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.core.stuffs.utils.nor
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaTextView

class PriceBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val priceText: ProximaTextView
    private val oldPriceText: ProximaTextView
    private val statusText: ProximaTextView
    private val button: ButtonView

    init {
        // Inflation must come before the findViewById calls below, because they look up children
        // that this layout adds.
        inflate(context, R.layout.view_price_bar, this)
        isClickable = true

        priceText = findViewById(R.id.priceBarPriceText)
        oldPriceText = findViewById(R.id.priceBarOldPriceText)
        statusText = findViewById(R.id.priceBarStatusText)
        button = findViewById(R.id.priceBarButton)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.PriceBarView, defStyleAttr, 0)
        try {
            val price = styledAttributes.getStringCompat(R.styleable.PriceBarView_price)
            // Empty XML values are skipped, so the price keeps the layout's text and the old price
            // keeps its layout visibility; the button text is set even when it is empty.
            if (price.isNotEmpty()) {
                setPrice(price)
            }

            val oldPrice = styledAttributes.getStringCompat(R.styleable.PriceBarView_oldPrice)
            if (oldPrice.isNotEmpty()) {
                setOldPrice(oldPrice)
            }

            val buttonText = styledAttributes.getStringCompat(R.styleable.PriceBarView_buttonText)
            setButtonText(buttonText)
        } finally {
            // Recycled in finally, so the typed array is released even if a setter above throws.
            styledAttributes.recycle()
        }
    }

    /**
     * if not active - Title3_Disable appearance is applied
     */
    fun setPrice(price: CharSequence, isActive: Boolean = true) {
        priceText.run {
            // Only the inactive case changes the appearance; an active call leaves whatever
            // appearance the view already has.
            if (!isActive) applyTextAppearance(R.style.Title3_Disable)
            setText(price)
        }
    }

    /**
     * if striked - adds [Paint.STRIKE_THRU_TEXT_FLAG], otherwise applies nor with it
     */
    fun setOldPrice(oldPrice: CharSequence, isStriked: Boolean = true) {
        oldPriceText.run {
            setVisible()
            paintFlags = if (isStriked) {
                paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                paintFlags.nor(Paint.STRIKE_THRU_TEXT_FLAG)
            }
            setText(oldPrice)
        }
    }

    fun setStatusText(@StringRes textRes: Int) {
        statusText.run {
            setVisible()
            setText(textRes)
        }
    }

    fun setStatusText(text: String) {
        statusText.run {
            setVisible()
            setText(text)
        }
    }

    fun setButtonText(buttonText: CharSequence) {
        button.setText(buttonText)
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        // ignores clicks that come sooner than DEBOUNCE_INTERVAL after the last handled one
        button.setOnClickListener(object : View.OnClickListener {
            // Each call makes a new listener whose timestamp starts at 0, so replacing the
            // listener resets the debounce.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignored taps do not move lastClickTime, so the window counts from the last
                // handled tap: taps at 10000, 11500 and 12000 ms run, skip and run.
                if (SystemClock.elapsedRealtime() - lastClickTime < DEBOUNCE_INTERVAL) return
                lastClickTime = SystemClock.elapsedRealtime()
                listener()
            }
        })
    }

    fun setButtonGone(gone: Boolean) {
        button.setGone(gone)
    }

    companion object {
        private const val DEBOUNCE_INTERVAL = 2000L
    }
}
