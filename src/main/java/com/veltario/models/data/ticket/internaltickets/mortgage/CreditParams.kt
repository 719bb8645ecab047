/*
 * Groups the requested credit terms with the bank programs selected for them.
 */
package com.veltario.models.data.ticket.internaltickets.mortgage

data class CreditParams(
        val creditSum: Long?,
        val initialFee: Long?,
        val creditPeriod: Int?,
        val bankProgramsList: List<BankProgram>
)
