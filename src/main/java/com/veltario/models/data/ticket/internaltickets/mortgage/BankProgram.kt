package com.veltario.models.data.ticket.internaltickets.mortgage

/**
 * bankId is private, but as a constructor property it still counts in equals and hashCode.
 */
data class BankProgram(
        private val bankId: Long,
        val bankName: String,
        val bankLogo: String?,
        val programId: Long,
        val description: String?,
        val creditPeriodBank: Int?,
        val creditPeriod: Int?,
        val creditSumBank: Long?,
        val creditSum: Long?,
        val initialFeeBank: Long?,
        val initialFee: Long?,
        val initialFeeInPerc: Float?,
        val ticketStatusId: Long,
        val isActual: Boolean,
        val pay: Float?,
        val payWithoutUs: Float?,
        val rate: Float?
)
