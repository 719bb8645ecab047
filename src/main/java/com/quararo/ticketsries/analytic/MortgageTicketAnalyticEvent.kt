/*
 * Names the analytic events for the mortgage ticket list. Each constant only supplies its
 * constructor string as BaseAnalyticEvent's eventName, which is what gets reported.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class MortgageTicketAnalyticEvent(
    override val eventName: String
) : BaseAnalyticEvent {

    TICKETS_LIST_OPEN_TYPE_MORTGAGE("tickets_list_OPEN_TYPE_MORTGAGE"),
    TICKETS_LIST_MORT_OPEN_TICKET("tickets_list_mort_OPEN_TICKET"),
    TICKETS_LIST_MORT_ADD_TICKET("tickets_list_mort_ADD_TICKET"),
    TICKETS_LIST_MORT_CREATE_SUCCESS("tickets_list_mort_CREATE_SUCCESS"),
    TICKETS_LIST_MORT_CREATE_ERROR("tickets_list_mort_CREATE_ERROR"),
    TICKETS_LIST_MORT_SORT_CREATE("tickets_list_mort_SORT_CREATE"),
    TICKETS_LIST_MORT_SORT_UPDATE("tickets_list_mort_SORT_UPDATE"),
    TICKETS_LIST_MORT_OPEN_CLOSE("tickets_list_mort_OPEN_CLOSE"),
    TICKETS_LIST_MORT_CHANGE_STATUS("tickets_list_mort_CHANGE_STATUS"),
    /**
     * Not every entry shares the tickets_list_mort_ prefix: this one uses insticket_mortgage_, and
     * the next two drop the mort segment.
     */
    INSTICKET_MORTGAGE_OPEN_TICKET_C("insticket_mortgage_OPEN_TICKET_C"),
    TICKETS_LIST_SWIPE("tickets_list_SWIPE"),
    TICKETS_LIST_OPEN_TYPE_FAVORITE("tickets_list_OPEN_TYPE_FAVORITE"),
    /**
     * This string is the OPEN_TICKET name above with wv_ put in front.
     */
    WV_TICKETS_LIST_MORT_OPEN_TICKET("wv_tickets_list_mort_OPEN_TICKET")
}
