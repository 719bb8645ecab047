/*
 * Navigation screen that creates a calendar fragment, either the calendar or the calendarold
 * CalendarFragment.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.calendar.calendar.CalendarFragment

class CalendarScreen : FragmentScreen() {

    /**
     * Neither branch takes arguments. NavigationType.isSpaceCity() is read on each call to pick
     * the package.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            CalendarFragment.newInstance()
        else
            com.quararo.calendar.calendarold.CalendarFragment.newInstance()
}
