/*
 * Enumerates placement kinds as SpaceMnemonic entries with ids 1–4 and string resources; the
 * companion get scans entries in order and returns SHOP for any id it cannot match, such as 0.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Placement(override val id: Long, override val res: Int) : SpaceMnemonic {
    SHOP(id = 1, res = R.string.placement_shopping_center),
    BUSINESS(id = 2, res = R.string.placement_business_center),
    DETACHED(id = 3, res = R.string.placement_detached),
    LIVING(id = 4, res = R.string.shared_type_in_residential_house);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): Placement =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
