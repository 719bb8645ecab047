/*
 * Lists purchase timeframes as Mnemonic entries, declared from soonest to latest, each with a text
 * key and a display string.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class PurchaseDate(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    MONTH("24", R.string.shared_within_a_month),
    TWO_MONTHS("25", R.string.shared_within_two_months),
    THREE_MONTHS("26", R.string.shared_within_three_months),
    THREE_TO_SIX_MONTHS("27", R.string.shared_within_three_to_six_months),
    MORE_THAN_SIX_MONTHS("28", R.string.shared_after_more_than_six_months),
    /**
     * UNDEFINED takes the next code in the sequence, 29.
     */
    UNDEFINED("29", R.string.shared_undefined);
}
