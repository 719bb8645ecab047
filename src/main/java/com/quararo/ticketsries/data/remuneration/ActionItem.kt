/*
 * Defines the two bottom-sheet actions, upload and reload, each pairing a string resource with a
 * drawable resource.
 */
package com.quararo.ticketsries.data.remuneration

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.ticketsries.R

enum class ActionItem(
    val stringRes: Int,
    val drawableRes: Int,
) {
    UPLOAD(R.string.shared_upload, R.drawable.ic_upload),
    RELOAD(R.string.shared_reload, R.drawable.ic_replay);

    /**
     * Builds a sheet selector row showing the text, with the drawable as left icon tinted in the
     * normal icon color.
     */
    fun toSheetItem(): SheetSelectorParamsItem {
        return SheetSelectorParamsItem(
            textRes = stringRes,
            leftIcon = drawableRes,
            leftIconColor = ColorDesc.iconNormal,
        )
    }
}
