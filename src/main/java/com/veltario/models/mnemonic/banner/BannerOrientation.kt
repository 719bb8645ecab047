/*
 * Banner orientation as SpaceMnemonic id and string resource pairs, looked up by id.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerOrientation(override val id: Long, @StringRes override val res: Int): SpaceMnemonic {
    /**
     * The ids run opposite to the declaration order: HORIZONTAL has ordinal 0 but id 2, so an
     * ordinal can never stand in for an id.
     */
    HORIZONTAL(2, R.string.banners_horizontal_orientation),
    VERTICAL(1, R.string.banners_vertical_orientation);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
