/*
 * Enumerates the ways an ad list can be submitted, each with a label and an icon, and maps each
 * one to a selector sheet item.
 */
package com.veltario.objectsui.ads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

enum class AdsListSubmitItems(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int,
) {
    FREE_PLATFORMS(R.string.ads_to_all_free_platforms, R.drawable.ic_ads_add),
    AVAILABLE_PLATFORMS(R.string.ads_to_all_available_platforms, R.drawable.ic_ads_payments),
    WITH_EDITING(R.string.ads_with_editing, R.drawable.ic_ads_edit);

    /**
     * No color is stored per entry, so every item gets the normal icon color.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = stringRes,
        leftIcon = drawableRes,
        leftIconColor = ColorDesc.iconNormal,
    )
}
