package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * eventName returns the constructor string. Changing a string renames the reported event, while
 * renaming a constant does not.
 */
enum class FixVisitEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    TICKET_REGISTR_VISIT("ticket_REGISTR_VISIT"),
    TICKET_REGISTR_VISIT_FAR("ticket_REGISTR_VISIT_FAR"),
    TICKET_REGISTR_VISIT_SUCCESS("ticket_REGISTR_VISIT_SUCCESS"),
    TICKET_REGISTR_VISIT_ERROR("ticket_REGISTR_VISIT_ERROR"),
    TICKET_REGISTR_VISIT_NO_CORD("ticket_REGISTR_VISIT_NO_CORD"),
    TICKET_REGISTR_VISIT_FAR_SEND("ticket_REGISTR_VISIT_FAR_SEND"),
    TICKET_REGISTR_VISIT_F_SUCCESS("ticket_REGISTR_VISIT_F_SUCCESS"),
    TICKET_REGISTR_VISIT_F_ERROR("ticket_REGISTR_VISIT_F_ERROR");

}
