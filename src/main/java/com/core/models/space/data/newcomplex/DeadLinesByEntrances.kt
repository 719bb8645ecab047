/*
 * Holds nullable lower and upper deadline bounds as quarter and year.
 */
package com.core.models.space.data.newcomplex

data class DeadLinesByEntrances(
    val minDeadlineQuarter: Long?,
    val maxDeadlineQuarter: Long?,
    val minDeadlineYear: Long?,
    val maxDeadlineYear: Long?,
)
