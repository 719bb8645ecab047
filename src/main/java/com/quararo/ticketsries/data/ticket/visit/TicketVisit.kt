/*
 * Visit state with nullable flags and date, which toUi turns into a TicketVisitUi with a localized
 * title.
 */
package com.quararo.ticketsries.data.ticket.visit

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.calendarYear
import com.core.stuffs.date.year
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import java.util.Calendar
import java.util.Date

class TicketVisit(val isAvailable: Boolean?, val isVisited: Boolean?, val visitDate: Date?) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TicketVisit)
            return false

        if (isAvailable != other.isAvailable)
            return false

        if (isVisited != other.isVisited)
            return false

        if (visitDate != other.visitDate)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAvailable?.hashCode() ?: 0
        result = 31 * result + (isVisited?.hashCode() ?: 0)
        result = 31 * result + (visitDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "TicketVisit(isAvailable=$isAvailable, isVisited=$isVisited, visitDate=$visitDate)"

    /**
     * Null flags become false; the title is null when visitDate is null or the converter returns
     * null.
     */
    fun toUi(resources: ResourceManager): TicketVisitUi =
            TicketVisitUi(isAvailable ?: false, isVisited ?: false,title =

            visitDate ?.run {
                val now = Calendar.getInstance()
                // Picks DEFAULT when these helpers place the visit in the current year, else
                // SIMPLE_DAY; for example, a visit dated in an earlier year takes SIMPLE_DAY.
                val formatType = if (now.year() == visitDate.calendarYear()) DateFormatVariables.DEFAULT else DateFormatVariables.SIMPLE_DAY
                // Inside this run, this is the formatted date string, which goes into the
                // visit_fixed_with_date resource.
                FastDateConverter(resources).convert(this, formatType)  ?.run {
                    resources.getString(R.string.visit_fixed_with_date, this)
                }
            })
}
