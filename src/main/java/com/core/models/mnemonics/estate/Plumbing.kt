/*
 * Enumerates water supply kinds with their keys and labels. NO and ABSENT carry different keys but
 * share the shared_missing label, so both show the same text.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Plumbing(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    NO("no", R.string.shared_missing),
    ABSENT("without", R.string.shared_missing),
    CENTRAL("central", R.string.plumbing_central),
    WELL("kolodec", R.string.plumbing_well),
    WELL_AND_PUMP("kolodec_nasos", R.string.plumbing_well_and_pump),
    COLUMN("kolonka", R.string.plumbing_column),
    CHINK("skvazina", R.string.plumbing_chink),
    SUMMER_PLUMBING("summer", R.string.plumbing_summer_plumbing);

    companion object {
        /**
         * Unknown keys resolve to NO, the first entry, so an unrecognised key is displayed as
         * missing.
         */
        operator fun get(key: String): Plumbing = values().firstOrNull { it.key == key } ?: values().first()
    }
}
