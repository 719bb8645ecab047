/*
 * Pair of layout list sizes produced by FlatsLayoutsResponse.toCount, with value equality over
 * both numbers.
 */
package com.veltario.models.data.media.flatslayouts

class LayoutsCount(
    val typical: Int,
    val fullSeries: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutsCount) return false

        if (typical != other.typical) return false
        if (fullSeries != other.fullSeries) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from typical, (3, 5) hashes to 31 * 3 + 5 = 98; large values simply wrap as Int
        // arithmetic.
        var result = typical
        result = 31 * result + fullSeries
        return result
    }

    override fun toString(): String {
        return "LayoutsCount(typical=$typical, fullSeries=$fullSeries)"
    }
}
