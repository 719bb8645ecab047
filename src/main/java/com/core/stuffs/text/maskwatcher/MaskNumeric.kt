/*
 * Describes digit masks in which each '#' is a slot for a typed digit and every other character is
 * a literal the formatter inserts.
 */
package com.core.stuffs.text.maskwatcher

import com.core.stuffs.string.empty

enum class MaskNumeric(val mask: String) {
    XX_XX_XX_DOT("##.##.##"),
    XXX_XXX_DASH("###-###"),
    XXX_XXX_KZ("KZ##################");

    companion object {
        private const val DIGITS = "0123456789"
        const val MASK_SYMBOL = '#'
    }

    /**
     * Gives the ten digits followed by each distinct literal in mask order; for example, "KZ##..."
     * yields "0123456789KZ".
     */
    fun getSymbols(): String = DIGITS + mask.filterNot { it == MASK_SYMBOL }.toSet().joinToString(String.empty())
}
