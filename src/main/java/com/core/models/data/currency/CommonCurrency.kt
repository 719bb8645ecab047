/*
 * Shared id, symbol and digit-value contract that lets Currency and CurrencySpace be looked up
 * together.
 */
package com.core.models.data.currency

interface CommonCurrency {
    val id: CurrencyId
    val symbol: String?
    val digitValue: DigitValue
}

typealias CurrencyId = Long
typealias DigitValue = Float
