/*
 * Applies text settings to a TextView, either by assigning its properties or by delegating to
 * uikit extension functions, and inherits general view settings from DefaultViewDecorator. It is
 * open, so subclasses such as the label decorator can replace single setters. Each setter acts at
 * once on the wrapped view and keeps no state of its own.
 */
package com.veltario.uikit.decorators.impl

import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.text.ProximaTextView

open class DefaultTextDecorator(private val textView: TextView) :
    DefaultViewDecorator(textView), TextDecorator {

    override fun setText(text: CharSequence?) {
        textView.text = text
    }

    override fun setText(textRes: Int) {
        textView.setText(textRes)
    }

    override fun getText(): CharSequence? = textView.text

    override fun setTextAppearance(textAppearanceRes: Int) {
        textView.applyTextAppearance(textAppearanceRes)
    }

    override fun setTextColor(textColorDesc: ColorDesc) {
        textView.setTextColor(textColorDesc)
    }

    override fun setMaxLines(maxLines: Int) {
        textView.applyMaxLines(maxLines)
    }

    override fun setAllCaps(isAllCaps: Boolean) {
        textView.isAllCaps = isAllCaps
    }

    /**
     * Only a ProximaTextView supports the required marker; for any other TextView this call does
     * nothing.
     */
    override fun setWithRequired(withRequired: Boolean) {
        (textView as? ProximaTextView)?.setTextWithRequired(withRequired)
    }

    override fun setTextDrawablePadding(padding: Int) {
        textView.compoundDrawablePadding = padding
    }

    override fun setAutoLinkMask(mask: Int) {
        textView.autoLinkMask = mask
    }

    override fun setLinksClickable(isClickable: Boolean) {
        textView.linksClickable = isClickable
    }

    override fun setLinkTextColor(color: ColorDesc) {
        val textColor = color.create(textView.context)
        textView.setLinkTextColor(textColor)
    }

    /**
     * Replaces all four compound drawables at once: left, top and bottom are cleared, and a null
     * resource clears the right one too, so drawables set earlier are lost.
     */
    override fun setRightTextDrawableRes(drawableRes: Int?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawableRes?.let { res ->
                AppCompatResources.getDrawable(textView.context, res)
            },
            null
        )
    }
}
