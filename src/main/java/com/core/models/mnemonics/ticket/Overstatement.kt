/*
 * Lists the possible answers to an overstatement question as Mnemonic constants whose keys are
 * Cyrillic words, with a label resource for each.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Overstatement(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    /**
     * These keys are plain text rather than codes, so a key passed to get must match the exact
     * spelling and letters.
     */
    YES(key = "Да", stringRes = R.string.shared_yes),
    NO(key = "Нет", stringRes = R.string.shared_no),
    UNDERFUNDING(key = "Недофинансирование", stringRes = R.string.tickets_underfunding);

    companion object {
        operator fun get(key: String): Overstatement =
            Mnemonic.get(key, values())
    }
}
