/*
 * Describes a filter element carrying a float radius under a key, with equality and hashing over
 * both.
 */
package com.veltario.filter.filteradapter.elements

import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

class ObjectsNearSeekFilterElement(
    override val key: FilterElementKey,
    val radius: Float
) : FilterElement(key) {

    override fun toString(): String {
        return "ObjectsNearSeekFilterElement(key=$key, radius=$radius)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectsNearSeekFilterElement) return false

        if (key != other.key) return false
        // compareTo is used instead of ==, so two NaN radii compare equal while 0.0 and -0.0
        // differ. This matches how Float.hashCode treats those values.
        if (radius.compareTo(other.radius) != 0) return false

        return true
    }
}
