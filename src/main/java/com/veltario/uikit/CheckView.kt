/*
 * Switch styled as a settings row: selectable background, spacing_h side padding, single-line
 * vertically centered primary text, and a minimum height of item_height_l. setTitle sets the label
 * beside the switch.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.SwitchCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setTextColor

class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    init {
        setBackgroundResource(R.drawable.selectable_row_background)
        applyPadding(R.dimen.spacing_h, 0, R.dimen.spacing_h, 0)
        isSingleLine = true
        gravity = Gravity.CENTER_VERTICAL
        // The text size is in scaled pixels here, so 16 follows the user's font scale.
        textSize = 16f
        setTextColor(ColorDesc.textPrimary)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.item_height_l)
    }

    fun setTitle(title: String) {
        text = title
    }
}
