package com.core.models.data.bank

/**
 * A bank from the catalog.
 */
data class Bank(
    val id: Long,
    val name: String
) {
    fun toDb(): BankEntity = BankEntity(id, name)
}
