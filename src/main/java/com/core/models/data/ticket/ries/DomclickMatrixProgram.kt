package com.core.models.data.ticket.ries

/**
 * Holds one program's titles, its optional figures kept as display strings, and whether it is
 * selected.
 */
class DomclickMatrixProgram(
    val targetTitle: String,
    val subproductTitle: String,
    val maxCreditSum: String?,
    val minRate: String?,
    val maxDuration: String?,
    val maxMonthlyPayment: String?,
    val minDeposit: String?,
    val isSelected: Boolean
)
