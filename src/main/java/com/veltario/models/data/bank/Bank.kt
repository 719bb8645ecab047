package com.veltario.models.data.bank

/**
 * Банк
 */
data class Bank(
    val id: Long,
    val name: String
)
