/*
 * Holds loan and payment text, each with its own error flag, plus a selection flag.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.budget

data class BudgetValue(
    val loanAmount: String? = null,
    val isErrorLoan: Boolean = false,
    val paymentAmount: String? = null,
    val isErrorPayment: Boolean = false,
    val isSelect: Boolean = false,
)
