/*
 * Domain currency model that satisfies CommonCurrency, and toDb copies all nine constructor fields
 * into a CurrencyEntity, private ones included, so a new field must be added to that mapping too.
 */
package com.core.models.data.currency

import com.core.stuffs.string.empty

data class Currency(
    override val id: Long = 0,
    override val symbol: String? = String.empty(),
    override val digitValue: Float = 0f,
    val name: String = String.empty(),
    private val numberCode: Int = 0,
    val stringCode: String = String.empty(),
    private val nationalName: String? = null,
    private val nominal: Float = 0f,
    private val value: Float = 0f,
) : CommonCurrency {

    /**
     * Custom getters without backing fields, so each read recomputes the value.
     */
    val digitsSale get() = getDigitsSale()
    val digitsRent get() = getDigitsRent()

    fun toDb() = CurrencyEntity(
        id = id,
        numberCode = numberCode,
        stringCode = stringCode,
        name = name,
        nationalName = nationalName,
        nominal = nominal,
        digitValue = digitValue,
        symbol = symbol,
        value = value
    )
}
