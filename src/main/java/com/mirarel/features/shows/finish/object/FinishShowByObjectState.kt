/*
 * Holds the immutable form state used when finishing a show, with defaults for result, comment,
 * reasons and moment, and merges the chosen day with the chosen hour and minute.
 */
package com.mirarel.features.shows.finish.`object`

import com.core.stuffs.time.Time
import com.veltario.models.data.shows.close.CloseReason
import com.quararo.shows.business.CriteriaType
import java.util.Date

data class FinishShowByObjectState(
        val criteriaType: CriteriaType,

        val isShowFromBuyer: Boolean,

        val isFromRentalDepartment: Boolean,

        val resultShows: ResultShows = ResultShows.LIKED,

        val comment: String? = null,

        val isReady: Boolean = false,

        val anotherReason: String? = null,

        val reasons: List<CloseReason> = emptyList(),

        val selectedReasons: List<Long> = emptyList(),

        val selectedDate: Date = Date(),

        val selectedTime: Time = Time(selectedDate.getHours(), selectedDate.getMinutes())
) {

    /**
     * Takes year, month and day from selectedDate and hour and minute from selectedTime, seconds
     * zero, in local time; the getters and constructor share the 1900 year offset and 0-based
     * month, so 5 March with 14:30 gives 5 March 14:30:00.
     */
    val date: Date
        get() = Date(
                selectedDate.year,
                selectedDate.month,
                selectedDate.date,
                selectedTime.hour,
                selectedTime.minute
        )

}
