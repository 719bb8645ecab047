/*
 * Display text for one insurance program; toUi leaves its sums null when the source sums are null.
 */
package com.quararo.ticketsries.data.internal.insurance

data class InsuranceProgramUi(
    val programName: String?,
    val bankName: String?,
    val creditSum: String?,
    val generalBonus: String?,
    val statusName: String?,
)
