package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Lists whether a show is planned or past as Mnemonic constants, and maps a numeric id to a
 * constant by position.
 */
enum class ShowsQualifier(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    NEW(key = "new", stringRes = R.string.shared_planned),
    OLD(key = "old", stringRes = R.string.shared_history_shows);

    companion object {
        /**
         * Matches the id against each constant's ordinal, not its key, so 0 gives NEW, 1 gives
         * OLD, and any other value, including negatives, gives null.
         */
        fun getById(value: Int): ShowsQualifier? {
            for (qualifier in values()) {
                if (qualifier.ordinal == value) {
                    return qualifier
                }
            }

            return null
        }
    }
}
