/*
 * Shows a single chip as a horizontal row inflated from a layout, with a title text and a cancel
 * area. The constructor looks up both child views once, and the title property and the listener
 * setter then work on those cached views directly.
 */
package com.veltario.uikit.chips

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.veltario.uikit.R

class ChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val titleView: TextView
    private val cancelContainer: LinearLayout

    init {
        inflate(context, R.layout.view_chip, this)
        orientation = HORIZONTAL
        background = AppCompatResources.getDrawable(context, R.drawable.chip_background)

        titleView = findViewById(R.id.chipTitle)
        cancelContainer = findViewById(R.id.chipCancelContainer)
    }

    /**
     * Reads the text back from the TextView, so the getter returns whatever the view currently
     * shows.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * Each call replaces the click listener set by the previous call.
     */
    fun setOnCancelClickListener(listener: () -> Unit) {
        cancelContainer.setOnClickListener { listener.invoke() }
    }
}
