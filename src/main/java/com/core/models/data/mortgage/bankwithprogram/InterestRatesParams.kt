/*
 * Nullable limits on initial fee and years, plus an optional fixed rate.
 */
package com.core.models.data.mortgage.bankwithprogram

data class InterestRatesParams(
    val initialFeeMin: Float?,
    val initialFeeMax: Float?,
    val minYear: Int?,
    val maxYear: Int?,
    val fixedRate: Float?
)
