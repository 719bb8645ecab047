/*
 * Holds the credit parameters with their display strings and the list of formatted bank programs.
 */
package com.quararo.ticketsries.dataspace.ticket.internaltickets

data class CreditParamsPreviewUi(
    private val creditPeriod: Int?,
    val creditPeriodAsString: String,
    private val creditSum: Long?,
    val creditSumAsString: String,
    private val initialFee: Long?,
    val initialFeeAsString: String,
    val bankProgramsList: List<BankProgramPreviewUi>
)
