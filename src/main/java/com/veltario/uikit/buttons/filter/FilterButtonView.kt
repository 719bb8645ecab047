/*
 * Builds a single horizontal, clickable filter button with an accent background, made of an image,
 * a text and a counter badge that shows either a number or a loader. The constructor inflates the
 * layout, caches the child views, then reads the styled attributes. It applies them through the
 * public setters in the order counter visibility, counter number, loading. Counter visibility and
 * loading are independent switches: the first shows or hides the whole counter view, and the
 * second decides whether the loader or the number text is shown.
 */
package com.veltario.uikit.buttons.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.text.ProximaTextView

/**
 * Кнопка фильтра
 */
class FilterButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: NotificationImageView
    private val textView: ProximaTextView
    private val counterView: FrameLayout
    private val counterText: ProximaTextView
    private val loaderView: ProgressBar

    init {
        inflate(context, R.layout.view_filter_button, this)

        imageView = findViewById(R.id.imageView)
        textView = findViewById(R.id.textView)
        counterView = findViewById(R.id.counterView)
        counterText = findViewById(R.id.counterText)
        loaderView = findViewById(R.id.loaderView)

        // These values are set in code after the superclass constructor has applied XML
        // attributes, so they replace any clickability, background or orientation given there.
        isClickable = true
        background = AppCompatResources.getDrawable(context, R.drawable.bg_filter_button_accent)
        orientation = HORIZONTAL

        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.FilterButtonView,
                defStyleAttr,
                0
            ).apply {
                try {
                    val image = getDrawableCompat(context, R.styleable.FilterButtonView_image)
                    val text = getStringCompat(R.styleable.FilterButtonView_text)
                    // When an attribute is absent, the defaults are a counter of 0, a hidden
                    // counter and no loading.
                    val counterNumber = getInteger(R.styleable.FilterButtonView_counterNumber, 0)
                    val isCounterVisible = getBoolean(R.styleable.FilterButtonView_isCounterVisible, false)
                    val isLoading = getBoolean(R.styleable.FilterButtonView_isLoading, false)

                    setImage(image)
                    setText(text)
                    setCounterVisibility(isCounterVisible)
                    setCounterNumber(counterNumber)
                    setLoading(isLoading)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Устанавливает картинку
     */
    fun setImage(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    /**
     * Включает отображение уведомления на картинке
     */
    fun setImageNotification() {
        imageView.setNotificationVisibility(true)
    }

    /**
     * Выключает отображение уведомления на картинке
     */
    fun removeImageNotification() {
        imageView.setNotificationVisibility(false)
    }

    /**
     * Устанавливает текст
     */
    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * Устанавливает отображение каунтера
     */
    fun setCounterVisibility(isVisible: Boolean) {
        // Showing the counter also builds a new circular background on every call. Hiding it sets
        // the text's end margin to spacing_h.
        if (isVisible) {
            counterView.setVisible()
            setCounterBackground()
        } else {
            counterView.setGone()
            textView.applyMargins(end = R.dimen.spacing_h)
        }
    }

    /**
     * Устанавливает отображение лоадера
     */
    fun setLoading(isLoading: Boolean) {
        // The two views are toggled in opposite directions, so while loading the number text is
        // hidden and the loader is shown, and the reverse when loading ends. The text itself is
        // not cleared, so the last number reappears unchanged.
        loaderView.setVisible(isLoading)
        counterText.setVisible(!isLoading)
    }

    /**
     * Устанавливает значение счетчика
     */
    fun setCounterNumber(counterNumber: Int) {
        // The value is clamped to 0..99, so the badge never shows more than two digits: -5 shows
        // "0", 42 shows "42" and 150 shows "99".
        val counter = when {
            counterNumber < 0 -> 0
            counterNumber > 99 -> 99
            else -> counterNumber
        }
        counterText.text = counter.toString()
    }

    /**
     * Устанавливает бекграунд счетчика
     */
    private fun setCounterBackground() {
        context.run {
            val background = createRoundedDrawable(ColorDesc.iconWhite, CIRCLE_SHAPE)
            // The rounded iconWhite drawable is passed through DrawableDesc.Raw and created with
            // this context. The result becomes the only layer of a LayerDrawable, which is set as
            // the counter view's background.
            counterView.background = LayerDrawable(arrayOf(DrawableDesc.Raw(background).create(this)))
        }
    }

    companion object {
        // Радиус скругления, дающий круглую форму
        private const val CIRCLE_SHAPE = 10000f
    }
}
