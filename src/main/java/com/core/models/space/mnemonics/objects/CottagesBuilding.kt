/*
 * Enumerates seven extra-building options with ids 1 to 7, each with a label resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class CottagesBuilding(override val id: Long, override val res: Int) : SpaceMnemonic {
    GARAGE(1, R.string.shared_garage),
    SWIMMING_POOL(2, R.string.extra_building_bassein),
    SAUNA(3, R.string.extra_building_banja),
    GREENHOUSE(4, R.string.extra_building_teplica),
    SHED(5, R.string.extra_building_saraj),
    GAZEBO(6, R.string.extra_building_besedka),
    /**
     * NOTHING is last, not first, so SpaceMnemonic.get falls back to GARAGE for an unknown id.
     */
    NOTHING(7, R.string.extra_building_nothing);

    /**
     * Declares no members and no id look-up of its own.
     */
    companion object
}
