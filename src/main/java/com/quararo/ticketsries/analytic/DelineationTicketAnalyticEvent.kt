/*
 * Eight analytics events. eventName returns the constructor string, so a reported name changes
 * only when that string changes. The first constant's string starts with insticket_plans even
 * though the constant says INSTICKETS, and the rest start with plans_list.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class DelineationTicketAnalyticEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    INSTICKETS_PLANS_OPEN("insticket_plans_OPEN"),
    PLANS_LIST_TICKET_OPEN("plans_list_TICKET_OPEN"),
    PLANS_LIST_CREATE_TICKET_OPEN("plans_list_CREATE_TICKET_OPEN"),
    PLANS_LIST_CREATE_TICKET("plans_list_CREATE_TICKET"),
    PLANS_LIST_CREATE_TICKET_SUC("plans_list_CREATE_TICKET_SUC"),
    PLANS_LIST_CREATE_TICKET_ER("plans_list_CREATE_TICKET_ER"),
    PLANS_LIST_CREATE_TICKET_SUC_BNR("plans_list_CREATE_TICKET_SUC_BNR"),
    PLANS_LIST_RESP_OPEN("plans_list_RESP_OPEN");

}
