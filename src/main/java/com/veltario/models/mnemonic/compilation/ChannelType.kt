/*
 * Maps numeric ids to delivery channels, email or messenger, each with a label resource.
 */
package com.veltario.models.mnemonic.compilation

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class ChannelType(override val id: Long, override val res: Int) : SpaceMnemonic {
    EMAIL(0, R.string.shared_en_email),
    MESSENGER(1, R.string.shared_en_messenger),
    ;

    companion object {
        /**
         * Unknown ids fall back to the first entry, EMAIL.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()
    }
}
