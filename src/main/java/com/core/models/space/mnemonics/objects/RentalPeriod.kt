/*
 * Rental period choices, each pairing a numeric id with a display string resource so a stored id
 * can be turned back into an entry.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class RentalPeriod(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    DAILY(1, R.string.rent_period_day),
    LONG_TERM(2, R.string.shared_long_term),
    SEVERAL_MONTHS(3, R.string.shared_for_several_months);

    companion object {

        /**
         * Resolves a period from its numeric id by passing every entry to the shared SpaceMnemonic
         * lookup.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, RentalPeriod.values())
    }
}
