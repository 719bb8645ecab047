/*
 * Banner material choices, each mapped to a numeric id and a string resource through
 * SpaceMnemonic.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerOrderMaterial(override val id: Long, @StringRes override val res: Int) : SpaceMnemonic {
    BANNER_FABRIC(1, R.string.banners_banner_fabric),
    GRID(2, R.string.banners_grid),
    VINYL_WRAP(3, R.string.banners_vinyl_wrap);

    companion object {
        /**
         * BannerOrderMaterial[2] asks SpaceMnemonic.get to search values() by id, so the ids
         * decide the match, not the declaration order.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
