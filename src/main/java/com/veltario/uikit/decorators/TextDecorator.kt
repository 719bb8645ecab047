/*
 * Declares text operations for a decorated view: content by string resource or character sequence,
 * appearance, a right-hand drawable and its padding, caps, line limit, color, a required marker,
 * and link detection and styling. Content set through either setText overload can be read back
 * with getText.
 */
package com.veltario.uikit.decorators

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc

interface TextDecorator : ViewDecorator {

    fun setText(@StringRes textRes: Int)

    /**
     * Null clears the text, as on a TextView.
     */
    fun setText(text: CharSequence?)

    /** The text shown now. */
    fun getText(): CharSequence?

    fun setTextAppearance(@StyleRes textAppearanceRes: Int)

    fun setRightTextDrawableRes(@DrawableRes drawableRes: Int?)

    fun setTextDrawablePadding(padding: Int)

    fun setAllCaps(isAllCaps: Boolean)

    fun setMaxLines(maxLines: Int)

    fun setTextColor(textColorDesc: ColorDesc)

    fun setWithRequired(withRequired: Boolean)

    fun setAutoLinkMask(mask: Int)

    fun setLinkTextColor(color: ColorDesc)

    fun setLinksClickable(isClickable: Boolean)
}
