/*
 * Wraps a shows tab status and its count as a selector entry; toSheetItem copies the status id,
 * text resource and count, leaving out the selected and enabled flags.
 */
package com.mirarel.features.shows.detailedshows

import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.uikit.selector.SelectorItem

class ShowsTabSelectorItem(
    val tabStatus: ShowsTabStatus,
    val count: Int,
    isSelected: Boolean,
    isEnabled: Boolean
) : SelectorItem(isSelected, isEnabled) {

    fun toSheetItem(): SheetSelectorParamsItem =
        SheetSelectorParamsItem(id = tabStatus.id, textRes = tabStatus.res, count = count)
}
