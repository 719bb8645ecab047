/*
 * Pairs a whole-number amount with its currency.
 */
package com.core.models.space.data.price

import com.core.models.data.currency.CommonCurrency
import kotlin.math.roundToLong

data class Price constructor(
    val value: Long,
    val currency: CommonCurrency,
) {
    fun perSquareMeter(square: Float): Long {
        // Float division rounded to nearest, so 1000 over 3.0 gives 333.
        return (value / square).roundToLong()
    }
}
