/*
 * Describes a spacer row by a dimension resource and a background colour. Equality and hashing
 * cover both fields, so spacers with the same values compare equal.
 */
package com.quararo.chatriesui.chats.adapter.elements

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R

class SpacingElement(
    val dimenRes: Int = R.dimen.spacing_m,
    val backgroundColorRes: ColorDesc = ColorDesc.bgCanvas
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacingElement) return false

        if (dimenRes != other.dimenRes) return false
        if (backgroundColorRes != other.backgroundColorRes) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, dimenRes 5 with colour hash 2 gives 31*5+2 = 157.
        var result = dimenRes
        result = 31 * result + backgroundColorRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpacingElement(dimenRes=$dimenRes, backgroundColorRes=$backgroundColorRes)"
    }
}
