/*
 * Sticker service kinds keyed by ids 1 to 3, each with a label resource.
 */
package com.veltario.models.mnemonic.sticker

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class StickerServiceType(override val id: Long, override val res: Int) : SpaceMnemonic {
    ONLY_STICKING(1L, R.string.internal_tickets_only_sticking),
    ONLY_CREATE(2L, R.string.internal_tickets_only_manufacturing),
    STICKING_AND_CREATE(3L, R.string.internal_tickets_manufacturing_and_sticking);

    companion object {

        /**
         * The lookup scans the values in order, and an unmatched id such as 4 yields
         * ONLY_STICKING.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

    }

}
