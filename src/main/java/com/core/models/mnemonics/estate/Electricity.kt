/*
 * Six electricity supply options, each with a short key and a label resource, plus a companion get
 * that resolves a key to its entry.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Electricity(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    IN_HOME("inhome", R.string.electricity_in_home),
    IN_HOME_SECTOR("insector", R.string.electricity_in_home_sector),
    ON_STREET("instreet", R.string.electricity_on_street),
    IN_SECTOR("insector_l", R.string.electricity_in_sector),
    IN_LOCALITY("inlocality", R.string.electricity_in_locality),
    ABSENT("no", R.string.shared_missing);

    companion object {
        // Falls back to the first entry when the key is unknown
        operator fun get(key: String): Electricity {
            val electricities = values()
            // Keys must match exactly: "insector" gives IN_HOME_SECTOR and "insector_l" gives
            // IN_SECTOR. An unknown key such as "none" gives IN_HOME, not ABSENT.
            return electricities.firstOrNull { it.key == key } ?: electricities.first()
        }
    }
}
