/*
 * Two cottage village categories, each pairing a key with a string resource; the companion get
 * turns a stored key back into an entry.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class CottageVillageCategory(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    TOWN_AREA("town_area", R.string.objects_cottage_village_town_area),
    VILLAGE_AREA("village_area", R.string.objects_cottage_village_area);

    companion object {
        // Falls back to the first entry when the key is unknown
        operator fun get(key: String): CottageVillageCategory {
            // The match is exact and case-sensitive, so CottageVillageCategory["village"] returns
            // TOWN_AREA.
            val categories = values()
            return categories.firstOrNull { it.key == key } ?: categories.first()
        }
    }
}
