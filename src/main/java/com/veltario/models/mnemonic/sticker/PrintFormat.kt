/*
 * Print formats, each with an id, a label resource and an optional extra resource, which is null
 * only for A4.
 */
package com.veltario.models.mnemonic.sticker

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class PrintFormat(override val id: Long, override val res: Int, val metaRes: Int?) : SpaceMnemonic {
    A4(1L, R.string.stickers_a4, null),
    A5(2L, R.string.stickers_a5, R.string.stickers_half_a4),
    A6(3L, R.string.stickers_a6, R.string.stickers_quarter_a4);

    companion object {

        /**
         * An id that matches no format returns A4 instead of failing.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

    }

}
