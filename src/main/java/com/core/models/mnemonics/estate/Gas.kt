/*
 * Keyed enum of gas supply levels with display strings, resolved from a key by get.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Gas(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    NO("no", R.string.shared_missing),
    IN_LOCALITY("inlocality", R.string.gas_inlocality),
    ON_STREET("instreet", R.string.gas_on_street),
    NEAR_SECTOR("onsector", R.string.gas_near_sector),
    IN_HOME_SECTOR("insector", R.string.gas_insector),
    IN_SECTOR("insector_l", R.string.gas_in_sector),
    /**
     * Shares the key "no" with NO, so get("no") always returns NO and never this entry. It can be
     * reached only by name or through values().
     */
    ABSENT("no", R.string.gas_absent);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): Gas {
            val gases = values()
            return gases.firstOrNull { it.key == key } ?: gases.first()
        }
    }
}
