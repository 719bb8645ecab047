package com.core.models.data.currency

/**
 * Property forms of the digit limits, for callers that read them as properties.
 */
val CommonCurrency.digitsSale: Int get() = getDigitsSale()

val CommonCurrency.digitsRent: Int get() = getDigitsRent()

val CommonCurrency.fullDigitsSale: Int get() = getFullDigitsSale()
