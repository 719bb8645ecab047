/*
 * Lists the actions offered on the ticket recommendations screen, each pairing a string resource
 * with a drawable. toSheetItem turns an entry into a sheet-selector row that uses that text and
 * icon.
 */
package com.quararo.ticketsries.ticketrecommendations

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

enum class ActionTicketRecommendationItem(
    @StringRes val res: Int,
    @DrawableRes val icon: Int
) {
    SELECT_ALL(
        R.string.shared_select_all,
        R.drawable.ic_add_task
    ),
    MARK_DONE(
        R.string.ticket_recommendations_mark_done,
        R.drawable.ic_done_all
    ),
    CLEAR_ALL(
        R.string.shared_clear_all,
        R.drawable.ic_cleaning_services
    );

    /**
     * Every entry gets the same iconNormal tint, and only the text and icon differ.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        leftIcon = this.icon,
        textRes = this.res,
        leftIconColor = ColorDesc.iconNormal
    )
}
