/*
 * Production options, each pairing a stored numeric id with a label string resource; the ids run
 * from 1 to 5 in declaration order.
 */
package com.veltario.models.mnemonic.sticker

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class ProductionOption(override val id: Long, override val res: Int) : SpaceMnemonic {
    NO_COLOR(1L, R.string.stickers_black_and_white_on_printer),
    NO_COLOR_ON_COLOR_PAPER(2L, R.string.stickers_black_and_white_on_color_paper_on_printer),
    COLOR(3L, R.string.stickers_on_risograph_on_colored_paper),
    RISOGRAPH(4L, R.string.stickers_on_risograph_black_and_white),
    TIPOGRAFIY(5L, R.string.shared_printing_house);

    companion object {

        /**
         * Any id outside 1 to 5, such as 0, falls back to NO_COLOR.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

    }

}
