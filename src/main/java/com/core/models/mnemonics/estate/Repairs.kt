/*
 * Enumerates renovation states with their keys and labels. It offers lookups by key and by
 * ordinal, plus two fixed subsets for choice lists. The keys "half", "need" and "well_black" each
 * belong to two entries.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Repairs(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    FROM_BUILDERS("build", R.string.repairs_from_builders),
    COSMETIC("cosmetic", R.string.repairs_cosmetic),
    PARTIAL("half", R.string.repairs_partial),
    REQUIRES_PARTIAL("half", R.string.shared_requires_partial_renovation),
    MODERN("good", R.string.repairs_modern),
    DESIGN_PROJECT("design", R.string.repairs_design_project),
    FULL("need", R.string.repairs_full),
    BLACK("black", R.string.repairs_black),
    IMPROVED_BLACK("well_black", R.string.repairs_improved_black),
    NORMAL("usual", R.string.repairs_normal),
    FINE_FINISH("fine_finish", R.string.repairs_fine_finish),
    NEED("need", R.string.repairs_need_repair),
    HALF_NEED("half_need", R.string.repairs_partial),
    MODERN_COTTAGES("modern", R.string.repairs_cottages_modern),
    WELL_BLACK("well_black", R.string.repairs_improved_black),
    NEDO("nedo", R.string.repairs_cottages_nedo),
    RENOVATED("renovated", R.string.repairs_cottages_renovated);

    companion object {
        /**
         * Because firstOrNull stops at the earliest match, "half" yields PARTIAL rather than
         * REQUIRES_PARTIAL, and "need" yields FULL rather than NEED.
         */
        operator fun get(key: String): Repairs = values().firstOrNull { it.key == key } ?: values().first()
        /**
         * Looks up by declaration position, so getById(4) is MODERN, and any id outside 0..16
         * gives FROM_BUILDERS. Inserting or reordering entries shifts every id after the change.
         */
        fun getById(id: Int): Repairs = values().firstOrNull { it.ordinal == id } ?: FROM_BUILDERS
        /**
         * Each call builds a new list. The order given here is the order callers receive, not the
         * declaration order.
         */
        fun getFlatsRepairs() = listOf(BLACK, IMPROVED_BLACK, PARTIAL, FULL, COSMETIC, MODERN, DESIGN_PROJECT)
        fun getOtherRepairs() = listOf(BLACK, COSMETIC, MODERN, DESIGN_PROJECT)
    }
}
