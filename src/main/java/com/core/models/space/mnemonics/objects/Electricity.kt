/*
 * Enumerates three electricity options with ids 1 to 3 and label resources, with a companion
 * operator to find an entry by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Electricity(override val id: Long, override val res: Int) : SpaceMnemonic {
    NO(1, R.string.shared_no),
    OUTSIDE(2, R.string.electricity_on_street),
    INSIDE(3, R.string.electricity_in_home_sector);

    companion object {
        /**
         * Used as Electricity[id]; an unknown id such as 0 falls back to NO.
         */
        operator fun get(id: Long): Electricity {
            return values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
