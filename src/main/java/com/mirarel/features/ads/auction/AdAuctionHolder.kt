/*
 * Keeps the current auction bet and an edit flag in relays seeded with an empty bet and false. It
 * also works out the selected, minimum and maximum dates it hands to a date picker callback for
 * the start and end dates. The start date of the bet set with isInitial becomes the lower bound
 * for start dates. Until such a bet is set, that bound falls back to today.
 */
package com.mirarel.features.ads.auction

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.data.ads.domain.AuctionBet
import java.util.Calendar
import java.util.Date

class AdAuctionHolder {
    private val auctionBetRelay = BehaviorRelay.createDefault(AuctionBet())
    private val isEditAuctionBehavior = BehaviorRelay.createDefault(false)
    private var mainStartDate: Date? = null

    val auctionBet: AuctionBet
        get() = auctionBetRelay.value

    /** When [isInitial] is set, the bet's start date becomes the earliest start date the picker allows. */
    fun setAuctionBet(value: AuctionBet, isInitial: Boolean = false) {
        if (isInitial) mainStartDate = value.startDate
        auctionBetRelay.accept(value)
    }

    fun setEditAuctionStatus(value: Boolean) {
        isEditAuctionBehavior.accept(value)
    }

    fun getEditAuctionStatus(): Boolean {
        return isEditAuctionBehavior.value
    }

    fun onStartDateClick(showDatePicker: (selectedDate: Date?, minimumDate: Date?, maximumDate: Date?) -> Unit) {
        val today = Date()
        // The initial start date is kept as the minimum only if it is not in the future
        val minimumDate = mainStartDate ?: today
        val newStartDate = if (minimumDate <= today) minimumDate else today
        // The latest allowed start is one day before the end date, so an end on the 10th allows
        // starts up to the 9th. With no end date there is no maximum.
        val newMaximumDate = if (auctionBet.endDate != null) {
            Calendar.getInstance().apply { time = auctionBet.endDate!! }
                .apply { add(Calendar.DAY_OF_YEAR, -1) }
                .time
        } else null

        showDatePicker(auctionBet.startDate ?: today, newStartDate, newMaximumDate)
    }

    fun onEndDateClick(showDatePicker: (selectedDate: Date?, minimumDate: Date?, maximumDate: Date?) -> Unit) {
        val today = Date()
        // Preselects the existing end date, else the day after the start, else today.
        val newEndDate = if (auctionBet.endDate != null) {
            auctionBet.endDate
        } else {
            if (auctionBet.startDate != null) {
                Calendar.getInstance().apply { time = auctionBet.startDate!! }
                    .apply { add(Calendar.DAY_OF_YEAR, 1) }.time
            } else {
                today
            }
        }
        // Ends must fall at least one day after the start (today if no start), and the picker gets
        // no upper bound.
        val newMinimumDate = if (auctionBet.startDate != null) {
            Calendar.getInstance().apply { time = auctionBet.startDate!! }
                .apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        } else {
            today
        }

        showDatePicker(newEndDate, newMinimumDate, null)
    }
}
