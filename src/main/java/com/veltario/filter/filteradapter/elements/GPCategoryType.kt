/*
 * Wraps a nullable GPCategory as a DoubleLineFilterElementParam, comparing and hashing by that
 * value alone.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.space.mnemonics.objects.GPCategory

class GPCategoryType(
    val value: GPCategory?
) : DoubleLineFilterElementParam() {

    override fun toString(): String {
        return "GPCategoryType(value=$value)"
    }

    override fun hashCode(): Int {
        // A null value hashes to 0 through Kotlin's nullable hashCode.
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GPCategoryType) return false
        return value == other.value
    }
}
