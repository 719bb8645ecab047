package com.veltario.uikit.news

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.indicators.notification.NotificationView

/**
 * Карточка новости
 *
 * @property notificationView Индикатор непрочитанной новости
 * @property dateView Вью даты
 * @property titleView Вью заголовка новости
 * @property authorView Вью автора новости
 */
class NewsCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @StyleRes defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with this as root attaches the layout and returns this view, so the lookups below
     * find its children; they rely on running after this line.
     */
    private val notificationView = inflate(
        context,
        R.layout.view_card_news,
        this
    ).findViewById<NotificationView>(R.id.cardNewsNotification)!!
    private val dateView = findViewById<TextView>(R.id.cardNewsDate)!!
    private val titleView = findViewById<TextView>(R.id.cardNewsTitle)!!
    private val authorView = findViewById<TextView>(R.id.cardNewsAuthor)!!

    init {
        orientation = HORIZONTAL

        // XML attributes take precedence over defStyleAttr, which takes precedence over
        // defStyleRes.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NewsCardView,
            defStyleAttr,
            defStyleRes
        ).apply {
            try {
                setDate(getStringCompat(R.styleable.NewsCardView_date))
                setTitle(getStringCompat(R.styleable.NewsCardView_title))
                setAuthor(getStringCompat(R.styleable.NewsCardView_author))
                // Without the attribute, isRead is false.
                isRead(getBoolean(R.styleable.NewsCardView_isRead, false))
            } finally {
                // Recycled in finally so the TypedArray is released even if a setter throws; it
                // must not be read afterwards.
                recycle()
            }
        }
    }

    /**
     * Установить дату публикации
     * @param dateString Дата публикации
     */
    fun setDate(dateString: String) {
        dateView.text = dateString
    }

    /**
     * Установить заголовок новости
     * @param title Заголовок новости
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Установить автора новости
     * @param author Автора новости
     */
    fun setAuthor(author: String) {
        authorView.text = author
    }

    /**
     * Прочитана ли новость
     * @param isRead Прочитана ли новость
     */
    fun isRead(isRead: Boolean) {
        notificationView.setGone(isRead)
    }
}
