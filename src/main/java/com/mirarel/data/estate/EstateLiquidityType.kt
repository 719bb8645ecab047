/*
 * Sorts estate liquidity into three grades. Each grade carries a letter, a display color and the
 * percentage range it covers.
 */
package com.mirarel.data.estate

import com.core.stuffs.resources.ColorDesc

enum class EstateLiquidityType(
    val grade: String,
    val colorDesc: ColorDesc,
    val percentRange: ClosedFloatingPointRange<Float>,
) {
    High("A", ColorDesc.systemSuccess, 83.0f..100.0f),
    Mid("B", ColorDesc.systemAttention, 56.0f..82.0f),
    Low("C", ColorDesc.primaryNormal, 0.0f..55.0f);

    companion object {
        /**
         * Looks up a grade letter and falls back to Low for any grade not in the table. For
         * example, "B" gives Mid, while "D" or "" gives Low.
         */
        fun getByGrade(
            grade: String
        ): EstateLiquidityType {
            return values().find { it.grade == grade } ?: Low
        }
    }
}
