/*
 * Subsidy reasons for banners, stored as SpaceMnemonic id and string pairs. NEWBIE_SUBSIDY's label
 * comes from the shared stickers-and-banners strings.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerSubsidyReason(override val id: Long, @StringRes override val res: Int) : SpaceMnemonic {
    NEWBIE_SUBSIDY(1, R.string.stickers_and_banners_newbie_subsidy),
    LOYALTY_SUBSIDY(2, R.string.banners_loyalty_subsidy);
}
