/*
 * Declares navigation calls from the calendar to estate, new-complex and finish-show screens; the
 * implementer decides how each one opens.
 */
package com.quararo.calendar.navigation

import com.core.stuffs.string.empty
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument

interface CalendarNavigator {
    fun forwardToEstateScreen(id: Long)
    fun forwardToNewComplexScreen(id: Long)
    /**
     * Only criteriaType, isShowFromBuyer and isFromCalendar have no default, so every caller must
     * pass these three.
     */
    fun forwardToFinishShowScreen(
        showId: Long = 0L,
        showInfoArgument: ShowInfoArgument = ShowInfoArgument.ShowByEventId(0L, 0L),
        isObject: Boolean = false,
        criteriaType: CriteriaType,
        isShowFromBuyer: Boolean,
        entityType: String = String.empty(),
        isSingle: Boolean = true,
        isFromCalendar: Boolean
    )
}
