/*
 * Describes a screen element: a text, given directly or as a resource id, with optional drawables
 * before and after it, an optional tint for each, and a clickable flag. It implements
 * ScreenElement without being a data class, so equals, hashCode and toString are written out by
 * hand over all nine constructor properties. Two instances built from the same values therefore
 * compare equal and hash alike.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Both text and textRes are nullable and nothing here requires either to be set. Each tint is kept
 * separately from its drawable, so a tint may be present without a drawable.
 */
class IconTintButtonElement(
    override val key: ScreenElementKey? = null,
    val text: String? = null,
    val textRes: Int? = null,
    @StyleRes val textStyleRes: Int = R.style.Subhead,
    @DrawableRes val afterTextDrawable: Int? = null,
    @DrawableRes val beforeTextDrawable: Int? = null,
    val afterTextDrawableTint: ColorDesc? = null,
    val beforeTextDrawableTint: ColorDesc? = null,
    val isClickable: Boolean = false,
) : ScreenElement {
    /**
     * Checks identity first, then type, then each property in constructor order. It returns false
     * at the first mismatch, and tints are compared with ColorDesc's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTintButtonElement) return false

        if (key != other.key) return false
        if (text != other.text) return false
        if (textRes != other.textRes) return false
        if (textStyleRes != other.textStyleRes) return false
        if (afterTextDrawable != other.afterTextDrawable) return false
        if (beforeTextDrawable != other.beforeTextDrawable) return false
        if (afterTextDrawableTint != other.afterTextDrawableTint) return false
        if (beforeTextDrawableTint != other.beforeTextDrawableTint) return false
        if (isClickable != other.isClickable) return false

        return true
    }

    /**
     * Folds the same nine properties that equals compares using the usual multiply-by-31 scheme,
     * with null as 0 and isClickable as 1 or 0. Objects that are equal therefore get equal hashes.
     * For example, with every nullable property null and isClickable false, the result is
     * textStyleRes times 31 to the fifth power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (textRes?.hashCode() ?: 0)
        result = 31 * result + textStyleRes.hashCode()
        result = 31 * result + (afterTextDrawable?.hashCode() ?: 0)
        result = 31 * result + (beforeTextDrawable?.hashCode() ?: 0)
        result = 31 * result + (afterTextDrawableTint?.hashCode() ?: 0)
        result = 31 * result + (beforeTextDrawableTint?.hashCode() ?: 0)
        result = 31 * result + (if (isClickable) 1 else 0)
        return result
    }

    /**
     * Lists every property in constructor order, in the shape a data class would print.
     */
    override fun toString(): String =
        "IconTintButtonElement(key=$key, text=$text, textRes=$textRes, textStyleRes=$textStyleRes, " +
            "afterTextDrawable=$afterTextDrawable, beforeTextDrawable=$beforeTextDrawable, " +
            "afterTextDrawableTint=$afterTextDrawableTint, beforeTextDrawableTint=$beforeTextDrawableTint, " +
            "isClickable=$isClickable)"
}
