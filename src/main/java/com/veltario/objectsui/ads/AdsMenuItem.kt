/*
 * Ad menu choices, each only a text label, turned into sheet items.
 */
package com.veltario.objectsui.ads

import androidx.annotation.StringRes
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

enum class AdsMenuItem(@StringRes val stringRes: Int) {
    SELECT(R.string. estate_ad_select),
    FORBIDDEN_PLATFORMS(R.string.ads_forbidden_platforms);

    /**
     * Only the text is set, so the icon and its color are left to the item's defaults.
     */
    fun toSheetItem() = SheetSelectorParamsItem(textRes = stringRes)
}
