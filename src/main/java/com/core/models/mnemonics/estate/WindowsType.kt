/*
 * Enumerates window frame materials with their keys and labels. ALUMINIUM carries the key "allum".
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class WindowsType(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    PLASTIC("plastic", R.string.windows_type_plastic),
    WOOD("wood", R.string.windows_type_wood),
    ALUMINIUM("allum", R.string.windows_type_aluminium),
    PLASTIC_WOOD("plastic_wood", R.string.windows_type_plastic_wood);

    companion object {
        /**
         * Any unlisted key, such as "aluminium", resolves to PLASTIC, the first entry.
         */
        operator fun get(key: String): WindowsType = values().firstOrNull { it.key == key } ?: values().first()
    }
}
