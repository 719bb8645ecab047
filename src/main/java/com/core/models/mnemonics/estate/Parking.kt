/*
 * Maps parking kinds to the keys exchanged with the data layer and to their display strings. The
 * companion's get operator turns a key back into an entry, so Parking["subway_parking"] yields
 * UNDERGROUND.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Parking(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    GROUND("ground_parking", R.string.parking_ground),
    UNDERGROUND("subway_parking", R.string.parking_underground),
    SEMI_UNDERGROUND("semisubway_parking", R.string.parking_semi_underground),
    OUTDOORS_GARAGE("garage_parking", R.string.parking_outdoors_garage),
    GUEST("guest_parking", R.string.parking_guest),
    PLACE("parking", R.string.parking_place);

    companion object {

        // Unknown keys fall back to the first entry
        operator fun get(key: String): Parking = values().firstOrNull { it.key == key } ?: values().first()
    }
}
