/*
 * Enumerates six heating options with ids 1 to 6 and label resources, plus a companion operator
 * that finds an entry by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Heating(override val id: Long, override val res: Int) : SpaceMnemonic {
    NO(1, R.string.shared_no),
    FURNACE(2, R.string.heating_stove),
    ELECTRIC(3, R.string.heating_electric),
    GAS(4, R.string.heating_gas),
    CENTRAL(5, R.string.heating_central),
    AUTONOMOUS(6, R.string.shared_autonomous);

    companion object {
        /**
         * Scans the values in order; an unknown id such as 7 falls back to NO, so the result is
         * never null.
         */
        operator fun get(id: Long): Heating {
            return values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
