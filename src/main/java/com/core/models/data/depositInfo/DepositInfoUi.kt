/*
 * Deposit info ready for display: title, body text and long-term flag.
 */
package com.core.models.data.depositInfo

data class DepositInfoUi(
    val title: String,
    val text: String,
    val isDepositTermToLong: Boolean
)
