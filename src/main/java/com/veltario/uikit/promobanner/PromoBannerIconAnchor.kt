/*
 * Lists the positions a promo banner icon can be anchored to.
 */
package com.veltario.uikit.promobanner

enum class PromoBannerIconAnchor {
    CENTER,
    TOP,
    BOTTOM;

    companion object {
        /**
         * Maps 1 to BOTTOM and 2 to CENTER; every other value, including 0 and negatives, gives
         * TOP.
         */
        fun byOrdinal(ordinal: Int): PromoBannerIconAnchor = when (ordinal) {
            1 -> BOTTOM
            2 -> CENTER
            else -> TOP
        }
    }
}
