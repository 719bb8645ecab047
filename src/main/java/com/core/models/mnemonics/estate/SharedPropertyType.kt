/*
 * Distinguishes a shared-ownership share from whole flats, giving each a key and a label.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class SharedPropertyType(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    SHARED_PROPERTY("shared_property", R.string.mnemonic_shared_property),
    FLATS("flats", R.string.mnemonic_flats);

    companion object {
        /**
         * Any key other than "flats" resolves to SHARED_PROPERTY, the first entry.
         */
        operator fun get(key: String): SharedPropertyType = values().firstOrNull { it.key == key } ?: values().first()
    }
}
