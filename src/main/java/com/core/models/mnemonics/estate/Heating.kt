/*
 * Keyed enum of heating kinds with display strings: get resolves a key, and getForKaliningrad
 * returns a fixed subset.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Heating(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    ABSENT("no", R.string.shared_missing),
    CENTRAL("central", R.string.heating_central),
    STOVE("pechnoe", R.string.heating_stove),
    LIQUID("liquid", R.string.heating_liquid),
    GAS("gas", R.string.heating_gas),
    ELECTRIC_BOILER("ekotel", R.string.heating_electric),
    COAL_BOILER("coalkotel", R.string.heating_coal_boiler),
    IN_HOME("inhome", R.string.heating_in_home),
    SOLIDFUEL("solidfuel", R.string.heating_solidfuel),
    NOT_IN_HOME("nohome", R.string.heating_not_in_home),
    AUTONOMOUS("autonomous", R.string.shared_autonomous),
    /**
     * Shares its display string with ELECTRIC_BOILER, as FURNACE does with STOVE. The keys differ,
     * so get still tells them apart, yet both may show the same text.
     */
    ELECTRICAL("electrical", R.string.heating_electric),
    FURNACE("furnace", R.string.heating_stove),
    OTHER("other", R.string.shared_another);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): Heating {
            val heatings = values()
            return heatings.firstOrNull { it.key == key } ?: heatings.first()
        }

        /**
         * Builds a new list of five entries in this order on each call. ABSENT is not among them,
         * though get still resolves unknown keys to ABSENT.
         */
        fun getForKaliningrad(): List<Heating> {
            return listOf(
                CENTRAL,
                AUTONOMOUS,
                ELECTRICAL,
                FURNACE,
                OTHER,
            )
        }
    }
}
