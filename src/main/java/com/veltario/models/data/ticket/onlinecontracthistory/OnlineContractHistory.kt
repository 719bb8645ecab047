/*
 * One day of contract history. toPreviewUi turns the day into a heading and maps each log to its
 * own preview form with the same ResourceManager.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.isToday
import com.core.stuffs.date.isYesterday
import com.core.stuffs.date.year
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import java.util.Calendar
import java.util.Date

data class OnlineContractHistory(
    private val date: Date,
    private val logs: List<OnlineContractLog>
) {
    fun toPreviewUi(resources: ResourceManager) = OnlineContractHistoryPreviewUi(
        date = getFormattedDateText(resources),
        logs = logs.map { it.toPreviewUi(resources) }
    )

    /**
     * Cases are checked from the top: today, then yesterday, then a different year, which shows
     * day, month name and year. Any other date in the current year shows only day and month name.
     */
    private fun getFormattedDateText(resources: ResourceManager): String {
        val calendar = Calendar.getInstance().apply { time = date }
        return when {
            calendar.isToday() -> resources.getString(R.string.shared_today)
            calendar.isYesterday() -> resources.getString(R.string.shared_yesterday)
            // The year is compared with the current year at call time. A date from any other year,
            // earlier or later, therefore gets its year shown.
            calendar.year() != Calendar.getInstance().year() -> date.convertBySDF("d MMMM yyyy")
            else -> date.convertBySDF("d MMMM")
        }
    }
}
