/*
 * Lists property kinds as Mnemonic constants keyed by Cyrillic phrases, each paired with a label
 * resource.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class PropertyType(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    FLAT(key = "Квартира", stringRes = R.string.shared_flat),
    LAND(key = "Земельный участок", stringRes = R.string.shared_land),
    /**
     * The key includes spaces and a " + " sign, so a key that is trimmed or spaced differently
     * would not be this phrase.
     */
    LAND_HOUSE(key = "Земельный участок + дом", stringRes = R.string.tickets_land_house),
    COMMERCIAL(key = "Коммерческая", stringRes = R.string.shared_commercial);

    companion object {
        operator fun get(key: String): PropertyType =
            Mnemonic.get(key, values())
    }
}
