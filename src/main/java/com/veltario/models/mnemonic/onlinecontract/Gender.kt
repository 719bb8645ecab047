/*
 * Maps gender ids to enum values with string labels, which are looked up through the companion get
 * operator.
 */
package com.veltario.models.mnemonic.onlinecontract

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Gender(
        override val id: Long,
        @StringRes override val res: Int
) : SpaceMnemonic {

    MALE(1, R.string.profile_male_gender),
    FEMALE(2, R.string.profile_female_gender);

    companion object {

        /**
         * An unknown id such as 0 falls back to MALE, the first constant, so the result is never
         * null.
         */
        operator fun get(id: Long) : Gender {
            return values().firstOrNull { mnemonic -> mnemonic.id == id } ?: values().first()
        }

    }

}
