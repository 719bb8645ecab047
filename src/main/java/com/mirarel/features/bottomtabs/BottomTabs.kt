package com.mirarel.features.bottomtabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirarel.R

/**
 * The bottom tabs in bar order. The id is the item id in the tab bar and the index a deeplink
 * names (0 objects ... 4 menu); the name is the tag of the tab's fragment.
 */
enum class BottomTabs(val id: Int, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {
    ESTATES(0, R.string.bottom_tab_estates, R.drawable.ic_bottom_tab_estates),
    TICKETS(1, R.string.bottom_tab_tickets, R.drawable.ic_bottom_tab_tickets),
    SHOWS(2, R.string.bottom_tab_shows, R.drawable.ic_bottom_tab_shows),
    CALENDAR(3, R.string.bottom_tab_calendar, R.drawable.ic_bottom_tab_calendar),
    MENU(4, R.string.bottom_tab_menu, R.drawable.ic_bottom_tab_menu);

    companion object {
        fun getById(id: Int): BottomTabs = values().first { it.id == id }

        fun getByName(name: String): BottomTabs = valueOf(name)
    }
}
