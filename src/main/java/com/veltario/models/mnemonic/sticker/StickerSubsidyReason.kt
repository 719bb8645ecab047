/*
 * Subsidy reasons with ids 1 and 2 and label resources; unlike the other enums here, it has no id
 * lookup.
 */
package com.veltario.models.mnemonic.sticker

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class StickerSubsidyReason(override val id: Long, override val res: Int) : SpaceMnemonic {
    NEWBIE_SUBSIDY(1L, R.string.stickers_and_banners_newbie_subsidy),
    NEW_YEAR_SUBSIDY(2L, R.string.stickers_new_year_subsidy);
}
