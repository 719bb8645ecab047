/*
 * Enumerates remuneration renting periods as key and label pairs, with a lookup that never fails.
 */
package com.core.models.mnemonics.remuneration

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class RentingPeriod(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    LONG_TERM_RENT("long", R.string.remuneration_long_term_rent),
    DAILY_RENT("daily", R.string.remuneration_daily_rent);

    companion object {
        /**
         * Any unknown key, such as "weekly", falls back to LONG_TERM_RENT because it is declared
         * first.
         */
        operator fun get(key: String) = values().firstOrNull { it.key == key } ?: values().first()
    }
}
