/*
 * Pairs a liquidity percentage with its grade for display.
 */
package com.mirarel.data.estate

data class EstateLiquidityUi(
    val percent: Float,
    val type: EstateLiquidityType,
)
