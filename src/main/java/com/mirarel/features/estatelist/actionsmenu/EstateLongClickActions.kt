/*
 * Lists the actions offered when an estate card is long-pressed, each pairing a string resource
 * with a drawable, and turns any of them into a selector sheet row tinted with the normal icon
 * color.
 */
package com.mirarel.features.estatelist.actionsmenu

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class EstateLongClickActions(val text: Int, val icon: Int) {
    COPY_ID(R.string.shared_copy_id, R.drawable.ic_content_copy),
    SEND_COMPILATION(R.string.compilations_send, R.drawable.ic_share),
    SCHEDULE_SHOW(R.string.shows_schedule, R.drawable.ic_event),
    FINISH_SHOW(R.string.shows_finish, R.drawable.ic_domain_verification);

    fun toBottomSheetCellItem() = SheetSelectorParamsItem(
        leftIconColor = ColorDesc.iconNormal,
        leftIcon = icon,
        textRes = text
    )
}
