/*
 * Maps the yes/no keys "1" and "0" to enum constants, each carrying a display string resource.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class MortgageRemunerationEnum(override val key: String, @StringRes override val stringRes: Int) :
    Mnemonic {
    YES(key = "1", stringRes = R.string.shared_yes), NO(key = "0", stringRes = R.string.shared_no);

    companion object {
        /**
         * When Mnemonic.get yields null for the key, this falls back to values().first(), which is
         * YES.
         */
        fun get(key: String): MortgageRemunerationEnum = Mnemonic.get(key, values())
            ?: values().first()
    }
}
