/*
 * Sorts a person into three age bands, each with an id and a string label, and maps stored ids
 * back to bands through the get operator.
 */
package com.veltario.models.mnemonic.onlinecontract

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class TypePerson(
    override val id: Long,
    @StringRes override val res: Int
) : SpaceMnemonic {

    BELOW_14(1, R.string.shared_up_to_fourteen_years_old),
    BETWEEN_14_AND_18(2, R.string.shared_fourteen_eighteen_years_old),
    ABOVE_18(3, R.string.shared_from_eighteen_years_old);

    companion object {

        /**
         * Any unmatched id, for example 7, yields BELOW_14, the first constant, so declaration
         * order sets the default.
         */
        operator fun get(id: Long) : TypePerson {
            return values().firstOrNull { mnemonic -> mnemonic.id == id } ?: values().first()
        }

    }

}
