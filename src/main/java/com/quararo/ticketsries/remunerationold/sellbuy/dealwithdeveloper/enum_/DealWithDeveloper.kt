/*
 * Lists four developer-deal kinds, each pairing a lookup key with a string resource id, and turns
 * a key string back into its entry.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_

import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class DealWithDeveloper(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    LAND("land", R.string.shared_land),
    LANDHOUSE("landhouse", R.string.tickets_land_house),
    TOWNHOUSE("townhouse", R.string.estate_type_townhouse),
    CONTRACT("contract", R.string.shared_house_construction_contract);

    companion object {
        // Falls back to the first entry when no entry has the given key
        fun get(key: String): DealWithDeveloper {
            val developers = values()
            // Linear scan in declaration order, so an unknown or empty key gives LAND; values()
            // builds a fresh array on every call.
            return developers.firstOrNull { it.key == key } ?: developers.first()
        }
    }
}
