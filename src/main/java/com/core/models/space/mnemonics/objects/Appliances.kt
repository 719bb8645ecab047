/*
 * Household appliance options, each tying a server id to a display string resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Appliances(override val id: Long, override val res: Int) : SpaceMnemonic {
    MICROWAVE(1, R.string.shared_microwave),
    FRIDGE(2, R.string.shared_amenity_refrigerator),
    WASHER(3, R.string.shared_washer),
    TV(4, R.string.shared_tv),
    DISHWASHER(5, R.string.shared_dishwasher),
    NO_APPLIANCES(6, R.string.shared_no_home_appliances);

    companion object {
        /**
         * An unmatched id falls back to the first entry, so Appliances[0] returns MICROWAVE rather
         * than null.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
