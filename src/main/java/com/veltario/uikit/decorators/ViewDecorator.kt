/*
 * Declares the base contract that every decorator interface here extends: click, long-click and
 * monkey click listeners, background, enabled, selected, clickable and visible states, size from
 * dimension resources, and margins and paddings. The default decorators hold a concrete view and
 * pass these calls on to it.
 */
package com.veltario.uikit.decorators

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.help.Offsets

interface ViewDecorator {

    fun setMonkeyOnClickListener(listener: ((View) -> Unit)?)

    fun setOnClickListener(listener: ((View) -> Unit)?)

    fun setOnLongClickListener(listener: ((View) -> Unit)?)

    fun setBackground(@DrawableRes drawableRes: Int)

    fun setBackgroundColor(colorDesc: ColorDesc)

    fun setEnabled(isEnabled: Boolean)

    fun setSelected(isSelected: Boolean)

    fun setClickable(isClickable: Boolean)

    fun setVisible(isVisible: Boolean)

    fun setSize(@DimenRes widthRes: Int, @DimenRes heightRes: Int)

    fun applyMargins(start: Int = -1, top: Int = -1, end: Int = -1, bottom: Int = -1)

    fun applyMargins(margins: Offsets)

    fun applyPaddings(paddings: Offsets)
}
