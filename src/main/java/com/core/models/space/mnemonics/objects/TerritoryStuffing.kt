/*
 * Territory equipment options, such as security or gates, pairing server ids with display string
 * resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TerritoryStuffing(override val id: Long, override val res: Int) : SpaceMnemonic {
    ALL_DAY_SECURITY(1, R.string.shared_all_day_security),
    VIDEO_MONITORING(2, R.string.shared_cctv),
    AUTOMATIC_GATES(3, R.string.shared_automatic_gates),
    FIRE_EXTINGUISHING_SYSTEM(4, R.string.shared_fire_extinguishing_system),
    BARRIER(5, R.string.shared_barrier),
    ELECTRICITY(6, R.string.shared_electricity);

    companion object {
        /**
         * A lookup with an unmatched id returns ALL_DAY_SECURITY rather than null.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
