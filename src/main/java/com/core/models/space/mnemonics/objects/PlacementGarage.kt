/*
 * Enumerates two garage placement kinds with ids 1 and 2 and string resources; any other id, such
 * as 3, resolves to PARKING.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class PlacementGarage(override val id: Long, override val res: Int) : SpaceMnemonic {
    PARKING(id = 1, res = R.string.shared_parking),
    PARKING_LOT(id = 2, res = R.string.shared_parking_lot);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): PlacementGarage =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
