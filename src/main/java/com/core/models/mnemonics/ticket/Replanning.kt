package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Lists the yes or no answer about replanning as Mnemonic constants keyed by the strings "1" and
 * "0".
 */
enum class Replanning(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    /**
     * YES is declared first but has key "1", so a constant's ordinal and its key differ and must
     * not be used interchangeably.
     */
    YES(key = "1", stringRes = R.string.shared_yes),
    NO(key = "0", stringRes = R.string.shared_no);

    companion object {
        operator fun get(key: String): Replanning =
            Mnemonic.get(key, values())
    }
}
