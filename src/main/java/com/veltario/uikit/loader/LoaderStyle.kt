/*
 * Defines loader presets that each pair a numeric id with a dimension resource for size and a
 * ColorDesc tint, and maps stored ids back to presets.
 */
package com.veltario.uikit.loader

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

enum class LoaderStyle(val id: Int, val sizeRes: Int, val color: ColorDesc) {
    Primary40x40(0, R.dimen.offset_40, ColorDesc.primaryNormal),
    Primary24x24(1, R.dimen.icon_size_m, ColorDesc.primaryNormal),
    Primary16x16(2, R.dimen.icon_size_l, ColorDesc.primaryNormal),

    White24x24(3, R.dimen.icon_size_m, ColorDesc.iconWhite),
    White32x32(4, R.dimen.icon_size_h, ColorDesc.iconWhite),

    Accent24x24(5, R.dimen.icon_size_m, ColorDesc.accentNormal);

    companion object {
        /**
         * Scans all values in order, and any id without a match, such as 99, falls back to
         * Primary24x24.
         */
        fun getById(id: Int): LoaderStyle {
            values().forEach {
                if (it.id == id)
                    return it
            }
            return Primary24x24
        }
    }
}
