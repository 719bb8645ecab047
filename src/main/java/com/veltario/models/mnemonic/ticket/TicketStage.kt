/*
 * Maps numeric ticket stage ids to display string resources through SpaceMnemonic. Stages fall
 * into sell, buy, rent-out and general flows, and each has a plain and a commercial variant.
 * Several constants share one string, so the shown text alone cannot identify a stage. Lookup by
 * id goes through the companion get operator.
 */
package com.veltario.models.mnemonic.ticket

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

/**
 * Ids are unique and cover 1 to 50, but declaration order differs from id order
 * (SELL_APPEAL_COMMERCIAL, id 8, is declared second), so ordinal cannot stand in for id. A new
 * stage needs an unused id.
 */
enum class TicketStage(override val id: Long, @StringRes override val res: Int) : SpaceMnemonic {
    /**
     * Sell flow: plain stages use ids 1 to 7 and commercial ones 8 to 14, paired in the same step
     * order.
     */
    SELL_APPEAL(1, R.string.ticket_stage_appeal),
    SELL_APPEAL_COMMERCIAL(8, R.string.ticket_stage_appeal),
    SELL_OBJECT_EXPOSURE(2, R.string.ticket_stage_object_exposure),
    SELL_OBJECT_EXPOSURE_COMMERCIAL(9, R.string.ticket_stage_object_exposure),
    SELL_SEARCH_BUYER(3, R.string.ticket_stage_search_buyer),
    SELL_SEARCH_BUYER_COMMERCIAL(10, R.string.ticket_stage_search_buyer),
    SELL_SHOWS(4, R.string.shared_shows),
    SELL_SHOWS_COMMERCIAL(11, R.string.shared_shows),
    SELL_DEPOSIT(5, R.string.lawyer_ticket_actual_cost_deposit),
    SELL_DEPOSIT_COMMERCIAL(12, R.string.lawyer_ticket_actual_cost_deposit),
    SELL_DEAL(6, R.string.mortgage_online_transaction),
    SELL_DEAL_COMMERCIAL(13, R.string.mortgage_online_transaction),
    SELL_AFTER_SALES_SERVICE(7, R.string.ticket_stage_after_sales_service),
    SELL_AFTER_SALES_SERVICE_COMMERCIAL(14, R.string.ticket_stage_after_sales_service),
    /**
     * Buy flow: plain ids 15 to 22, commercial ids 23 to 30.
     */
    BUY_APPEAL(15, R.string.ticket_stage_appeal),
    BUY_APPEAL_COMMERCIAL(23, R.string.ticket_stage_appeal),
    BUY_IDENTIFICATION_OF_NEEDS(16, R.string.ticket_stage_identification_of_needs),
    BUY_IDENTIFICATION_OF_NEEDS_COMMERCIAL(24, R.string.ticket_stage_identification_of_needs),
    BUY_SELECTION(17, R.string.ticket_stage_selection),
    BUY_SELECTION_COMMERCIAL(25, R.string.ticket_stage_selection),
    BUY_SHOWS(18, R.string.shared_shows),
    BUY_SHOWS_COMMERCIAL(26, R.string.shared_shows),
    BUY_READY_FOR_DEPOSIT(19, R.string.ticket_stage_ready_for_deposit),
    BUY_READY_FOR_DEPOSIT_COMMERCIAL(27, R.string.ticket_stage_ready_for_deposit),
    BUY_DEPOSIT(20, R.string.ticket_stage_deposit_or_booking),
    BUY_DEPOSIT_COMMERCIAL(28, R.string.ticket_stage_deposit_or_booking),
    BUY_DEAL(21, R.string.mortgage_online_transaction),
    BUY_DEAL_COMMERCIAL(29, R.string.mortgage_online_transaction),
    BUY_AFTER_SALES_SERVICE(22, R.string.ticket_stage_after_sales_service),
    BUY_AFTER_SALES_SERVICE_COMMERCIAL(30, R.string.ticket_stage_after_sales_service),
    /**
     * Rent-out flow: plain ids 31 to 35, commercial ids 36 to 40.
     */
    RENT_OUT_APPEAL(31, R.string.ticket_stage_appeal_or_object_exposure),
    RENT_OUT_APPEAL_COMMERCIAL(36, R.string.ticket_stage_appeal_or_object_exposure),
    RENT_OUT_SEARCH_BUYER(32, R.string.ticket_stage_search_for_employers),
    RENT_OUT_SEARCH_BUYER_COMMERCIAL(37, R.string.ticket_stage_search_for_employers),
    RENT_OUT_SHOWS(33, R.string.shared_shows),
    RENT_OUT_SHOWS_COMMERCIAL(38, R.string.shared_shows),
    RENT_OUT_PERSONAL_MEETING(34, R.string.ticket_stage_rent_out_personal_meeting),
    RENT_OUT_PERSONAL_MEETING_COMMERCIAL(39, R.string.mortgage_online_transaction),
    RENT_OUT_AFTER_SALES_SERVICE(35, R.string.ticket_stage_after_sales_service),
    RENT_OUT_AFTER_SALES_SERVICE_COMMERCIAL(40, R.string.ticket_stage_after_sales_service),
    /**
     * Remaining flow: plain ids 41 to 45, commercial ids 46 to 50.
     */
    APPEAL(41, R.string.ticket_stage_appeal_or_identification_of_needs),
    APPEAL_COMMERCIAL(46, R.string.ticket_stage_appeal_or_identification_of_needs),
    SELECTION(42, R.string.tickets_compilations),
    SELECTION_COMMERCIAL(47, R.string.tickets_compilations),
    SHOWS(43, R.string.shared_shows),
    SHOWS_COMMERCIAL(48, R.string.shared_shows),
    DEAL(44, R.string.mortgage_online_transaction),
    DEAL_COMMERCIAL(49, R.string.mortgage_online_transaction),
    AFTER_SALES_SERVICE(45, R.string.ticket_stage_after_sales_service),
    AFTER_SALES_SERVICE_COMMERCIAL(50, R.string.ticket_stage_after_sales_service);


    /**
     * get scans values() linearly and allocates a fresh array on each call. TicketStage[9] returns
     * SELL_OBJECT_EXPOSURE_COMMERCIAL, while TicketStage[0] or TicketStage[99] yields SELL_APPEAL,
     * so an unknown id cannot be told apart from id 1.
     */
    companion object {
        // Unknown ids fall back to the first stage
        operator fun get(id: Long) =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
