/*
 * Enumerates work-experience choices for the mortgage form as Mnemonic key and label pairs.
 */
package com.core.models.mnemonics.mortgage

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class MortgageWorkExperience(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    /**
     * Keys do not follow declaration order: ONE is "0", TWO is "1", FIVE is "6" and SIX is "12".
     */
    ONE("0", R.string.mortgage_experience_one),
    TWO("1", R.string.mortgage_experience_two),
    THREE("3", R.string.mortgage_experience_three),
    FOUR("4", R.string.mortgage_experience_four),
    FIVE("6", R.string.mortgage_experience_five),
    SIX("12", R.string.shared_more_than_one_year);
}
