/*
 * Lists positions in a company as Mnemonic entries with text keys and display strings.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class PositionInCompany(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    OTHER("0", R.string.shared_another),
    DIRECTOR("1", R.string.shared_director),
    GENERAL_MANAGER("2", R.string.shared_general_manager);

    companion object {
        /**
         * Matches the key exactly, or else gives the first entry, OTHER, so "5" gives OTHER.
         */
        fun get(key: String) = values().firstOrNull { it.key == key } ?: values().first()
    }
}
