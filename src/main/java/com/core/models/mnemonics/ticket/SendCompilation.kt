package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Lists the channels through which a compilation can be sent as Mnemonic constants keyed by the
 * digit strings "0" to "3".
 */
enum class SendCompilation(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    MESSENGERS(key = "0", stringRes = R.string.shared_messengers),
    EMAIL(key = "1", stringRes = R.string.shared_email),
    ECHAT(key = "2", stringRes = R.string.shared_echat),
    CHAT_BOT(key = "3", stringRes = R.string.shared_chat_bot);

    /**
     * The companion object is empty, so this enum has no get operator of its own.
     */
    companion object
}
