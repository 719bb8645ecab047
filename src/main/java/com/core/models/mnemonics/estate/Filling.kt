/*
 * Keyed enum of furnishing levels, from EMPTY to FILLED, each with a display string; get turns a
 * key back into a constant.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Filling(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    EMPTY("empty", R.string.filling_without_furniture),
    PARTIAL("partially", R.string.filling_partially),
    BASIC("only_necessary", R.string.filling_basic),
    FILLED("well", R.string.filling_with_furniture);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): Filling {
            val fillings = values()
            // Matching is exact and case-sensitive, so "Well" resolves to EMPTY.
            return fillings.firstOrNull { it.key == key } ?: fillings.first()
        }
    }
}
