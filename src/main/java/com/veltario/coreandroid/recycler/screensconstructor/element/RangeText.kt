/*
 * Wraps one end of a range as a nullable long, float or string and exposes the wrapped value
 * untyped through value.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

sealed class RangeText {
    data class RangeLong(val count: Long?) : RangeText()

    class RangeFloat protected constructor() : RangeText() {
        // No constructor sets the count, so it stays null
        var count: Float? = null
            private set

        /**
         * Equality and hashing depend only on count, as a data class on count would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RangeFloat) return false
            return count == other.count
        }

        override fun hashCode(): Int = count?.hashCode() ?: 0

        override fun toString(): String = "RangeFloat(count=$count)"
    }

    data class RangeString(val text: String?) : RangeText()

    /**
     * The when needs no else branch because the class is sealed, so a new subtype fails to compile
     * until it is handled here. For example, RangeLong(5).value is 5L.
     */
    val value: Any?
        get() = when(this) {
            is RangeLong -> count
            is RangeFloat -> count
            is RangeString -> text
        }
}
