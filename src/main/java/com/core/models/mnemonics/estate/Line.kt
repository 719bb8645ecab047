/*
 * Keyed enum of line positions (first, second or in the yard) with display strings, resolved from
 * a key by get.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Line(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    /**
     * Keys are strings, so lookups pass "1" or "2". A key such as "3" finds no match and resolves
     * to FIRST.
     */
    FIRST("1", R.string.line_first),
    SECOND("2", R.string.line_second),
    IN_THE_YARD("dvor", R.string.line_in_the_yard);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): Line {
            val lines = values()
            return lines.firstOrNull { it.key == key } ?: lines.first()
        }
    }
}
