/*
 * Holds one own-funds form entry: a value and three stage amounts, each with its own error flag,
 * plus bank text and the chosen option.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.own

/**
 * The two document flags are nullable, so an unset state stays distinct from false.
 */
data class OwnValue(
    val value: String? = null,
    val isError: Boolean = false,
    val isSelect: Boolean = false,
    val amountBeforeSigning: String? = null,
    val isErrorBefore: Boolean = false,
    val amountDaySigning: String? = null,
    val isErrorDaySigning: Boolean = false,
    val amountAfterRegistration: String? = null,
    val isErrorAfter: Boolean = false,
    val bank: String? = null,
    val addition: OwnFundsState? = null,
    val isMainDocSelect: Boolean? = null,
    val isPreDocSelect: Boolean? = null
)
