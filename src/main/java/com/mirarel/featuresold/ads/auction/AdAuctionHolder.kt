/*
 * Keeps the auction bet under edit and an edit flag in relays that always hold a latest value, and
 * works out the selected, minimum and maximum dates handed to a date picker callback for each date
 * field.
 */
package com.mirarel.featuresold.ads.auction

import com.dorroro.ads.data.domain.AuctionBet
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.Calendar
import java.util.Date

class AdAuctionHolder {

    private val isEditAuctionBehavior: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private val auctionBet: BehaviorRelay<AuctionBet> =
            BehaviorRelay.createDefault(AuctionBet())

    // Start date of the bet as loaded from data; an earlier one stays selectable as the minimum
    private var mainStartDate: Date? = null

    fun getAuctionBet(): AuctionBet = auctionBet.value

    /**
     * Only bets marked isFromData update mainStartDate, so later edits of the start date leave the
     * lower bound as it was loaded.
     */
    fun setAuctionBet(value: AuctionBet, isFromData: Boolean = false) {
        if (isFromData) {
            mainStartDate = value.startDate
        }
        value.let(auctionBet::accept)
    }

    fun setEditAuctionStatus(isEditable: Boolean) = isEditAuctionBehavior.accept(isEditable)

    fun getEditAuctionStatus(): Boolean = isEditAuctionBehavior.value

    fun onStartDateClick(showDatePicker: (selectedDate: Date?, minDate: Date?, maxDate: Date?) -> Unit) {
        val todayDate = Date()
        // Selection falls back to today; min is the loaded start date only when it is not after
        // today, else today; max is the day before the end date, e.g. end 10 March gives 9 March,
        // or null with no end date.
        showDatePicker(
                getAuctionBet().startDate ?: todayDate,
                mainStartDate?.takeIf { it <= todayDate } ?: todayDate,
                getAuctionBet().endDate?.let {
                    Calendar.getInstance().apply {
                        time = it
                        add(Calendar.DAY_OF_YEAR, -1)
                    }.time
                })
    }

    fun onEndDateClick(showDatePicker: (selectedDate: Date?, minDate: Date?, maxDate: Date?) -> Unit) {
        // The end date must fall at least a day after the start: start 10 March gives min 11
        // March, which is also the selection when no end is set; max is left open.
        showDatePicker(
                getAuctionBet().endDate ?: getAuctionBet().startDate?.let {
                    Calendar.getInstance().apply {
                        time = it
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.time
                } ?: Date(),
                getAuctionBet().startDate?.let {
                    Calendar.getInstance().apply {
                        time = it
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.time
                } ?: Date(),
                null
        )
    }
}
