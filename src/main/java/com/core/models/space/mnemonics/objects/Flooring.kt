/*
 * Floor covering options pairing server ids 1 to 5 with display string resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Flooring(override val id: Long, override val res: Int) : SpaceMnemonic {
    SCREED(1, R.string.shared_screed),
    TILE(2, R.string.shared_tile),
    LAMINATE_PARQUET(3, R.string.shared_laminate_or_parquet),
    LIQUID(4, R.string.shared_liquid),
    COMMERCIAL_LINOLEUM(5, R.string.shared_commercial_linoleum);

    companion object {
        /**
         * An id outside 1 to 5 falls back to SCREED instead of null.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
