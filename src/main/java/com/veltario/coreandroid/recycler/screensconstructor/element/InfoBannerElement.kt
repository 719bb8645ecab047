/*
 * Describes a banner screen element made of optional title, text and icon resource ids plus a key.
 * Equality, hashing and toString are written out by hand over those four properties, so equal
 * values compare and hash alike.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

class InfoBannerElement(
    override val key: ScreenElementKey? = null,
    @StringRes val titleRes: Int? = null,
    @StringRes val textRes: Int? = null,
    @DrawableRes val iconRes: Int? = null
) : ScreenElement {
    /**
     * Compares key and then the three resource ids, returning false at the first difference. Two
     * banners with all ids null and the same key are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBannerElement) return false

        if (key != other.key) return false
        if (titleRes != other.titleRes) return false
        if (textRes != other.textRes) return false
        if (iconRes != other.iconRes) return false

        return true
    }

    /**
     * Uses the same four properties as equals, folded with a multiplier of 31, and a null
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (titleRes?.hashCode() ?: 0)
        result = 31 * result + (textRes?.hashCode() ?: 0)
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InfoBannerElement(key=$key, titleRes=$titleRes, textRes=$textRes, iconRes=$iconRes)"
}
