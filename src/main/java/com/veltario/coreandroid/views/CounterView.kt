/*
 * Text view that shows a current/total counter on a drawable background, with a fixed text style
 * and padding. Assigning total or current reformats the text from both values. Assigning total
 * also hides the view when it is zero or less. XML attributes feed the same setters.
 */
package com.veltario.coreandroid.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.setGone

class CounterView : AppCompatTextView {
    var total: Int = 0
        set(value) {
            field = value
            updateCounterText(current, value)
            // Example: total 0 passes true to setGone, while total 5 passes false.
            setGone(total <= 0)
        }

    var current: Int = 1
        set(value) {
            field = value
            updateCounterText(value, total)
        }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        background = DrawableDesc.Resource(R.drawable.photos_counter_background).create(context)
        TextViewCompat.setTextAppearance(this, R.style.Tiny_White)

        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_xl)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.offset_6)

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Without attrs neither setter runs, so the text stays empty until total or current is
        // assigned.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CounterView,
                defStyleAttr,
                0
            )

            // total is read before current, so the first text still uses the default current of 1;
            // the next assignment then replaces it.
            total = typedArray.getInt(R.styleable.CounterView_total, 0)
            current = typedArray.getInt(R.styleable.CounterView_current, 1)

            typedArray.recycle()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private fun updateCounterText(current: Int, total: Int) {
        text = resources.getString(
            R.string.shared_counter,
            current,
            total
        )
    }
}
