/*
 * Ways a banner order is mounted, stored as SpaceMnemonic id and string resource pairs.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerOrderType(override val id: Long, @StringRes override val res: Int) : SpaceMnemonic {
    /**
     * HANGING takes its label from the shared suspended string rather than from a banners-specific
     * one.
     */
    HANGING(1, R.string.shared_suspended),
    ON_WOODEN_PEGS(2, R.string.banners_on_wooden_pegs),
    ON_METAL_PEGS(3, R.string.banners_on_metal_pegs);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
