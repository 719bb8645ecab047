/*
 * Immutable holder that groups a credit sum with an initial sum and an initial percent, all as
 * Long values.
 */
package com.core.models.data.mortgage.filter

data class MortgageFilterField(
    val creditSum: Long,
    val initialSum: Long,
    val initialPercent: Long,
)
