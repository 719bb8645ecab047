/*
 * Sending channels with ids 0, 1 and 3, whose label resources come from com.core.models.R.
 */
package com.veltario.models.mnemonic.ticket

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class SendCompilation(override val id: Long, override val res: Int) : SpaceMnemonic {
    MESSENGERS(0, R.string.shared_messengers),
    EMAIL(1, R.string.shared_email),
    CHAT_BOT(3, R.string.shared_chat_bot);

    companion object
}
