/*
 * Lists extra buildings on a property as keyed enum constants with display strings, and the
 * companion get resolves a key to a constant.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class ExtraBuilding(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    GARAGE("garage", R.string.shared_garage),
    BASSEIN("bassein", R.string.extra_building_bassein),
    BANJA("banja", R.string.extra_building_banja),
    TEPLICA("teplica", R.string.extra_building_teplica),
    SARAJ("saraj", R.string.extra_building_saraj),
    BESEDKA("besedka", R.string.extra_building_besedka),
    NASAZDENIJA("nasazdenija", R.string.extra_building_nasazdenija),
    /**
     * NOTHING is an ordinary entry, and an unknown key resolves to GARAGE, not to NOTHING.
     */
    NOTHING("nothing", R.string.extra_building_nothing);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): ExtraBuilding {
            val buildings = values()
            return buildings.firstOrNull { it.key == key } ?: buildings.first()
        }
    }
}
