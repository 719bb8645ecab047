/*
 * Lists the two kinds of ticket comment, a note or a message, as Mnemonic constants with a key and
 * a label resource.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class CommentType(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    NOTE(key = "note", stringRes = R.string.shared_comment),
    MESSAGE(key = "message", stringRes = R.string.shared_message);

    companion object {
        /**
         * Resolution is left entirely to Mnemonic.get over both constants.
         */
        operator fun get(key: String): CommentType =
            Mnemonic.get(key, values())
    }
}
