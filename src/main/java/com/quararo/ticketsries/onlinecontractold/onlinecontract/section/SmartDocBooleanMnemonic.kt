/*
 * Maps a yes or no answer to the key it is stored under and to its display string, and uses
 * NOT_SELECTED for any key that matches neither answer.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.string.empty
import com.quararo.ticketsries.R

enum class SmartDocBooleanMnemonic(
    override val key: String,
    override val stringRes: Int,
) : Mnemonic {
    NOT_SELECTED(key = String.empty(), stringRes = R.string.shared_not_selected),
    YES(key = "1", stringRes = R.string.shared_yes),
    NO(key = "0", stringRes = R.string.shared_no),
    ;

    companion object {
        fun getByKey(key: String): SmartDocBooleanMnemonic {
            // Any key other than "1" or "0" resolves to NOT_SELECTED; for example, getByKey("2")
            // returns NOT_SELECTED.
            return values().firstOrNull { it.key == key } ?: NOT_SELECTED
        }

        /**
         * Leaves out NOT_SELECTED, so it is never offered as a choice.
         */
        fun displayableValues(): List<SmartDocBooleanMnemonic> = listOf(YES, NO)
    }
}
