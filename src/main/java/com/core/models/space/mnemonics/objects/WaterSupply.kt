/*
 * Water supply options for a property, each mapping a numeric id to a display string resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class WaterSupply(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {

    NO(1, R.string.shared_missing),
    WATER_WELL(2, R.string.plumbing_well),
    WELL(3, R.string.plumbing_chink),
    CENTRAL(4, R.string.plumbing_central),
    ;
    companion object {
        /**
         * Resolves an id through the shared SpaceMnemonic lookup over every entry.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, WaterSupply.values())
    }
}
