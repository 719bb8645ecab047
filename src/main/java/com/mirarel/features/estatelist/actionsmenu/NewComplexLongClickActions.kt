/*
 * Holds the long-press actions for new complexes, limited to scheduling and finishing a show, and
 * maps each to a selector sheet row tinted with the normal icon color.
 */
package com.mirarel.features.estatelist.actionsmenu

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class NewComplexLongClickActions(val text: Int, val icon: Int) {
    SCHEDULE_SHOW(R.string.shows_schedule, R.drawable.ic_event),
    FINISH_SHOW(R.string.shows_finish, R.drawable.ic_domain_verification);

    fun toBottomSheetCellItem() = SheetSelectorParamsItem(
        leftIconColor = ColorDesc.iconNormal,
        leftIcon = icon,
        textRes = text
    )
}
