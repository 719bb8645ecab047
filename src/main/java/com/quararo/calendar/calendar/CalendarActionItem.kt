/*
 * Defines the event kinds offered for creation, each pairing a title string resource, an optional
 * subtitle resource and a drawable icon, and converts one into a sheet-selector item. Only SHOW
 * sets a subtitle; the others keep the null default, which toSheetItem passes on unchanged as the
 * item's second text.
 */
package com.quararo.calendar.calendar

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.dorroro.calendar.R

enum class CalendarActionItem(
    val title: Int,
    val subtitle: Int? = null,
    val icon: Int
) {
    CALL_WITH_CLIENT(
        title = R.string.shared_call_with_client,
        icon = R.drawable.ic_call
    ),
    MEETING_WITH_CLIENT(
        title = R.string.calendar_meeting_with_client_accusative_case,
        icon = R.drawable.ic_group
    ),
    MASS_EVENT(
        title = R.string.shared_event,
        icon = R.drawable.ic_event
    ),
    SHOW(
        title = R.string.shared_showing,
        subtitle = R.string.calendar_created_only_from_objects_tab,
        icon = R.drawable.ic_emoji_transportation
    );

    /**
     * Every item gets the same ColorDesc.iconNormal icon tint whatever its kind.
     */
    fun toSheetItem(): SheetSelectorParamsItem {
        return SheetSelectorParamsItem(
            textRes = title,
            textSecond = subtitle,
            leftIcon = icon,
            leftIconColor = ColorDesc.iconNormal
        )
    }
}
