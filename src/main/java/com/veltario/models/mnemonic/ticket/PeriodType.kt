/*
 * Lease period kinds, long and daily, keyed by ids 1 and 2 with label resources.
 */
package com.veltario.models.mnemonic.ticket

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class PeriodType(override val id: Long, override val res: Int) : SpaceMnemonic {
    LONG(1L, R.string.shared_long_lease),
    DAILY(2L, R.string.shared_daily_lease);

    companion object {

        /**
         * Any other id yields LONG.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

    }
}
