/*
 * Enumerates calendar actions as string and drawable resource ids, and converts each into a
 * SheetSelectorParamsItem for a selector sheet.
 */
package com.quararo.calendar.calendarold

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.dorroro.calendar.R

enum class CalendarActionItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int?,
    @DrawableRes val icon: Int
) {
    CALL_WITH_CLIENT(
        title = R.string.shared_call_with_client,
        subtitle = null,
        icon = R.drawable.ic_call
    ),
    MEETING_WITH_CLIENT(
        title = R.string.calendar_meeting_with_client_accusative_case,
        subtitle = null,
        icon = R.drawable.ic_group
    ),
    MASS_EVENT(
        title = R.string.shared_event,
        subtitle = null,
        icon = R.drawable.ic_event
    ),
    /**
     * Only SHOW has a subtitle. The others pass null, which toSheetItem forwards unchanged as
     * textSecond.
     */
    SHOW(
        title = R.string.shared_showing,
        subtitle = R.string.calendar_created_only_from_objects_tab,
        icon = R.drawable.ic_emoji_transportation
    );

    /**
     * Every row gets the same iconNormal color. Only the text and icon resources vary per
     * constant.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = title,
        textSecond = subtitle,
        leftIcon = icon,
        leftIconColor = ColorDesc.iconNormal,
    )
}
