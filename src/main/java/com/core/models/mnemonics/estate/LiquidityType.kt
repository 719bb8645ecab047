/*
 * Keyed enum of liquidity grades A to C with display strings, resolved from a key by get.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class LiquidityType(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    A("A", R.string.liquidity_type_a),
    B("B", R.string.liquidity_type_b),
    C("C", R.string.liquidity_type_c);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): LiquidityType {
            val types = values()
            // Comparison is case-sensitive, so "a" and "c" both miss and fall back to A.
            return types.firstOrNull { it.key == key } ?: types.first()
        }
    }
}
