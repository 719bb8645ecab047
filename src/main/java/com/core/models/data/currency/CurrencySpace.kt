/*
 * Domain currency-space model satisfying CommonCurrency, and toDb copies all six fields, including
 * the private codes, into a CurrencySpaceEntity for storage.
 */
package com.core.models.data.currency

data class CurrencySpace(
    override val id: CurrencyId,
    override val symbol: String?,
    override val digitValue: Float,
    val name: String,
    private val numberCode: Int,
    private val stringCode: String,
) : CommonCurrency {
    fun toDb() = CurrencySpaceEntity(
        id = id,
        numberCode = numberCode,
        stringCode = stringCode,
        name = name,
        symbol = symbol,
        digitValue = digitValue,
    )
}
