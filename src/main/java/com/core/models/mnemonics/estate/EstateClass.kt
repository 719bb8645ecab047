/*
 * Estate classes, each with a key, a string resource and a shortKey code. The companion get maps a
 * key back to its class, and the isNewhouse extension in EstateClassKt tests for NEW_HOUSES.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.string.empty

enum class EstateClass(
    override val key: String,
    override val stringRes: Int,
    val shortKey: String
) : Mnemonic {
    FLATS("flats", R.string.shared_flats, shortKey = "VTOR"),
    PENSIONS("pansions", R.string.estate_class_pensions, ""),
    COTTAGES("cottages", R.string.estate_class_cottages, shortKey = "OUT"),
    COMMERCIAL("offices", R.string.shared_commercial, shortKey = "COM"),
    NEW_HOUSES("newhouses", R.string.shared_type_new_complex, shortKey = "JK"),
    GARAGES("garages", R.string.estate_class_garages, shortKey = "GAR"),
    NEW_FLATS("nh_flats", R.string.estate_class_new_flats, ""),
    COTTAGE_VILLAGE("newcottages", R.string.estate_class_cottage_villages, String.empty()),
    OTHER("other", R.string.shared_another, String.empty());

    companion object {
        // Falls back to the first entry when the key is unknown
        operator fun get(key: String): EstateClass {
            val classes = values()
            // Matching uses key, not name: "offices" gives COMMERCIAL, and an unknown key gives
            // FLATS. Moving FLATS out of first place changes this fallback.
            return classes.firstOrNull { it.key == key } ?: classes.first()
        }
    }
}
