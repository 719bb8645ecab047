/*
 * Lists where a property can be placed, pairing each key with its label. Keys can be read back
 * through the companion's get operator.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Placement(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    SHOPPING_CENTER("shopping", R.string.placement_shopping_center),
    BUSINESS_CENTER("business", R.string.placement_business_center),
    DETACHED("detached", R.string.placement_detached),
    IN_RESIDENTIAL_BUILDING("living", R.string.shared_type_in_residential_house);

    companion object {
        /**
         * Scans every entry in declaration order. Any unlisted key yields SHOPPING_CENTER, because
         * it is declared first.
         */
        operator fun get(key: String): Placement = values().firstOrNull { it.key == key } ?: values().first()
    }
}
