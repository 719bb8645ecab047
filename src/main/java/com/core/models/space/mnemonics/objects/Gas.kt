/*
 * Enumerates three gas options with ids 1 to 3 and label resources, plus a companion operator to
 * find one by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Gas(override val id: Long, override val res: Int) : SpaceMnemonic {
    NO(1, R.string.shared_no),
    ON_STREET(2, R.string.gas_on_street),
    IN_HOME_SECTOR(3, R.string.gas_insector);

    companion object {
        /**
         * Used as Gas[id]; an unknown id such as 4 falls back to NO.
         */
        operator fun get(id: Long): Gas {
            return values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
