/*
 * Nullable holder for one insurance program's name, bank, credit sum, bonus and stage.
 */
package com.core.models.data.ticket.ries.insurance

class InsuranceProgram(
    val name: String?,
    val bankName: String?,
    val creditSum: Long?,
    val generalBonus: Float?,
    val stageName: String?
)
