/*
 * Lists purposes of a purchase as Mnemonic entries, each pairing a text key from 5 to 10 with a
 * display string.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class PurposePurchase(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    INVESTING("5", R.string.shared_investing),
    FOR_RENTAL_PURPOSES("6", R.string.shared_for_rental_purposes),
    HOUSING_IMPROVEMENT("7", R.string.shared_housing_improvement),
    FOR_KIDS("8", R.string.shared_for_children),
    MOVING_TO_ANOTHER_CITY("9", R.string.shared_moving_to_another_city),
    /**
     * Each entry's ordinal comes from the order of declaration, not from its key value.
     */
    ANOTHER("10", R.string.shared_another);
}
