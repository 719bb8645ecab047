/*
 * Checks that a currency scales prices by its digitValue: a divisor of 1000 turns 2,500,000 into
 * 2,500 and modifyPrice multiplies it back. A digitValue of 1, or no currency at all, leaves the
 * price unchanged, and scaling takes one digit off the sale and rent counts.
 */
package com.core.models.data.currency

import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices shown and typed in a currency's units (thousands, millions) and back in whole money. */
class CurrencyPriceTest {

    @Test
    fun aPriceScaledToTheCurrencyUnitScalesBackAndAnUnscaledCurrencyLeavesIt() {
        val thousands = Currency(id = 643, digitValue = 1000f)
        assertEquals(2_500L, thousands.getPriceFromThousand(2_500_000L))
        assertEquals(2_500_000L, thousands.modifyPrice(2_500L))
        assertEquals(4 to 2, thousands.digitsSale to thousands.digitsRent)

        val units = Currency(id = 840, digitValue = 1f)
        assertEquals(2_500_000L, units.getPriceFromThousand(2_500_000L))
        // getPriceFromThousand also runs on a null Currency? and returns the price as given.
        assertEquals(2_500_000L, (null as Currency?).getPriceFromThousand(2_500_000L))
        assertEquals(5 to 3, units.digitsSale to units.digitsRent)
    }
}
