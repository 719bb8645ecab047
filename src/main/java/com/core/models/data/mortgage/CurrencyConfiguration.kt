/*
 * Holds per-currency limits and defaults for the mortgage calculator: the amount step, the
 * maximum, the default cost, credit and initial sums, and the term bounds. In each constant the
 * default credit sum plus the initial sum equals the default cost; for example, 140,000 + 60,000 =
 * 200,000.
 */
package com.core.models.data.mortgage

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.Mnemonic

enum class CurrencyConfiguration(
    override val key: String,
    override val stringRes: Int,
    val step: Long,
    val maxValue: Long,
    val costDefault: Long,
    val creditSumDefault: Long,
    val initialSumDefault: Long,
    val termMax: Long,
    val termMin: Long
) : Mnemonic {
    DOLLAR("10", R.string.mortgage_dollar, 100L, 2_000_000L, 200_000L, 140_000L, 60_000L, 30, 0),
    EURO("11", R.string.mortgage_euro, 100L, 2_000_000L, 200_000L, 140_000L, 60_000L, 30, 0),
    RUBLE("36", R.string.mortgage_ruble, 100L, 20_000_000L, 2_000_000L, 1_400_000L, 600_000L, 30, 0),
    TENGE("13", R.string.mortgage_tenge, 1000L, 65_000_000L, 11_878_390L, 8_314_873L, 3_563_517L, 25, 0),
    DONG("39", R.string.mortgage_dong, 1_000_000L, 20_000_000_000L, 2_000_000_000L, 1_400_000_000L, 600_000_000L, 30, 0);

    companion object {
        /**
         * Compares each key with the currency id as text, so id 36 selects RUBLE; an id that
         * matches no key falls back to DOLLAR instead of failing.
         */
        operator fun get(currency: Currency): CurrencyConfiguration =
            values().firstOrNull { it.key == currency.id.toString() } ?: DOLLAR
    }
}
