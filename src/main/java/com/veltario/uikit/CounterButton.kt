/*
 * Button with an icon, label, numeric badge and progress indicator, built from
 * view_counter_button. The count property drives the badge, and showLoader and hideLoader swap it
 * for the progress indicator. Click listeners set on this view are passed to the inner button.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.core.stuffs.compat.getDrawableCompat
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class CounterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val button: MaterialButton
    private val text: TextView
    private val icon: ImageView
    private val counter: TextView
    private val progress: ProgressBar

    /**
     * Setting 0 hides the badge; any other value, negatives included, shows it as text, so 3 shows
     * "3".
     */
    var count: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                counter.setGone()
            } else {
                counter.setVisible()
                counter.text = value.toString()
            }
        }

    init {
        inflate(context, R.layout.view_counter_button, this)

        button = findViewById(R.id.button)
        text = findViewById(R.id.text)
        icon = findViewById(R.id.icon)
        counter = findViewById(R.id.counter)
        progress = findViewById(R.id.progress)

        // Attributes are read only after every child is found, because assigning count and calling
        // the loader methods touch counter and progress.
        context.obtainStyledAttributes(attrs, R.styleable.CounterButton, 0, 0).use { a ->
            text.text = a.getStringCompat(R.styleable.CounterButton_text)
            icon.setImageDrawable(a.getDrawableCompat(context, R.styleable.CounterButton_icon))
            count = a.getInteger(R.styleable.CounterButton_count, 0)
            if (a.getBoolean(R.styleable.CounterButton_progress, false))
                showLoader()
            else
                hideLoader()
        }
    }

    fun showLoader() {
        progress.setVisible()
        // Clears the badge text without changing its visibility; hideLoader writes the count back.
        counter.text = null
    }

    fun hideLoader() {
        progress.setGone()
        counter.text = count.toString()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is attached to the inner button, so it fires on that button's clicks, not
        // this layout's.
        button.setOnClickListener(l)
    }
}
