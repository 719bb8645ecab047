/*
 * Keyed enum of flat layout options with display strings, resolved from a key by get.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class FlatLayouts(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    /**
     * Its key is "no", which is also what get returns for any unknown key, so both cases map to
     * ORDINARY.
     */
    ORDINARY("no", R.string.flat_layout_ordinary),
    KITCHEN_LIVING("euro", R.string.flat_layout_kitchen_living),
    STUDIO("studio", R.string.flat_layout_studio);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): FlatLayouts {
            val layouts = values()
            return layouts.firstOrNull { it.key == key } ?: layouts.first()
        }
    }
}
