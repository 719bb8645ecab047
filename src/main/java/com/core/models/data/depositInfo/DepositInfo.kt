package com.core.models.data.depositInfo

/**
 * Информация о размещении в депозит
 */
data class DepositInfo(
    val dateDeposit: String,
    val daysOnDeposit: Int,
    val docsReady: Boolean,
    val isEmpty: Boolean
)
