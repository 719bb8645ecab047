/*
 * Label showing current and total through shared_counter, hidden whenever total is zero or less.
 */
package com.veltario.uikit.label.counter

import android.content.Context
import android.util.AttributeSet
import com.veltario.uikit.R
import com.veltario.uikit.extensions.isGone
import com.veltario.uikit.label.LabelView

class CounterLabelView : LabelView {

    private var total = 0
    /**
     * Defaults to 1; setCurrent reuses the last total, which is 0 until set runs.
     */
    private var current = 1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private fun setTotal(value: Int) {
        total = value
        // Visibility follows total only: set(3, 0) hides the view.
        isGone = value <= 0
    }

    fun set(current: Int, total: Int) {
        this.current = current
        setTotal(total)
        setText()
    }

    fun setCurrent(current: Int) {
        this.current = current
        setText()
    }

    private fun setText() {
        text = resources.getString(R.string.shared_counter, current, total)
    }

}
