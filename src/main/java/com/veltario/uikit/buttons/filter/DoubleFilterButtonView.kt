/*
 * Builds a two-part filter button: a rounded frame filled with the accent colour. It inflates a
 * layout holding a left half and a right half, each a clickable container with an image and a
 * text. The constructor first inflates the layout and looks up the six child views. It then reads
 * the styled attributes and passes the two images and two texts through the same public setters
 * callers use later, so XML values and code values follow one path. Click handlers attach to the
 * half containers rather than the whole view, and only the left image has notification controls.
 */
package com.veltario.uikit.buttons.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.image.notification.NotificationStyle
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.text.ProximaTextView

/**
 * Двойная кнопка фильтра
 */
class DoubleFilterButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The child views of the inflated layout are assigned once in init, and every public method
     * forwards to one of them.
     */
    private val leftContainer: LinearLayout
    private val rightContainer: LinearLayout
    private val leftImageView: NotificationImageView
    private val rightImageView: NotificationImageView
    private val leftTextView: ProximaTextView
    private val rightTextView: ProximaTextView

    init {
        inflate(context, R.layout.view_double_filter_button, this)
        setBackgroundColor(ColorDesc.accentNormal)

        // These lookups depend on inflate above having already attached the layout to this view.
        // The attribute block below must run after them, because its setters use these fields.
        leftContainer = findViewById(R.id.leftContainer)
        rightContainer = findViewById(R.id.rightContainer)
        leftImageView = findViewById(R.id.leftImageView)
        rightImageView = findViewById(R.id.rightImageView)
        leftTextView = findViewById(R.id.leftTextView)
        rightTextView = findViewById(R.id.rightTextView)

        // Values resolve from the XML first, then from defStyleAttr, then from defStyleRes. The
        // typed array is recycled in finally, so it is released even if reading a value or calling
        // a setter throws.
        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.DoubleFilterButtonView,
                defStyleAttr,
                defStyleRes
            ).apply {
                try {
                    val leftImage = getDrawableCompat(context, R.styleable.DoubleFilterButtonView_leftImage)
                    val rightImage = getDrawableCompat(context, R.styleable.DoubleFilterButtonView_rightImage)
                    val leftText = getStringCompat(R.styleable.DoubleFilterButtonView_leftText)
                    val rightText = getStringCompat(R.styleable.DoubleFilterButtonView_rightText)

                    setLeftImage(leftImage)
                    setRightImage(rightImage)
                    setLeftText(leftText)
                    setRightText(rightText)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Устанавливает левую картинку
     */
    fun setLeftImage(drawable: Drawable?) {
        leftImageView.setImageDrawable(drawable)
    }

    /**
     * Устанавливает правую картинку
     */
    fun setRightImage(drawable: Drawable?) {
        rightImageView.setImageDrawable(drawable)
    }

    /**
     * Включает отображение уведомления на левой картинке
     */
    fun setLeftImageNotification() {
        leftImageView.setNotificationVisibility(true)
    }

    /**
     * Выключает отображение уведомления на левой картинке
     */
    fun removeLeftImageNotification() {
        leftImageView.setNotificationVisibility(false)
    }

    /**
     * Устанавливает левый текст
     */
    fun setLeftText(text: CharSequence) {
        leftTextView.text = text
    }

    /**
     * Устанавливает правый текст
     */
    fun setRightText(text: CharSequence) {
        rightTextView.text = text
    }

    /**
     * Устанавливает обработчик нажатия на левую кнопку
     */
    fun setOnLeftButtonClick(listener: (View) -> Unit) {
        // The listener sits on the left half container, so only taps on that half reach it, with
        // that container passed as the View.
        leftContainer.setOnClickListener(listener)
    }

    /**
     * Устанавливает обработчик нажатия на правую кнопку
     */
    fun setOnRightButtonClick(listener: (View) -> Unit) {
        rightContainer.setOnClickListener(listener)
    }

    /**
     * Устанавливает стиль уведомления левой картинки
     */
    fun setLeftImageNotificationStyle(style: NotificationStyle, hasBorder: Boolean) {
        // This changes how the left badge looks, while setLeftImageNotification and
        // removeLeftImageNotification separately switch whether it is shown.
        leftImageView.setNotificationStyle(style, hasBorder)
    }

    companion object
}
