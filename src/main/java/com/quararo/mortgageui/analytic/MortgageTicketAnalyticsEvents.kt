/*
 * Defines the ticket mortgage analytics events. Each constant's constructor string is exposed as
 * eventName to satisfy BaseAnalyticEvent.
 */
package com.quararo.mortgageui.analytic

import com.talmetec.BaseAnalyticEvent

enum class MortgageTicketAnalyticsEvents(override val eventName: String): BaseAnalyticEvent {
    TICKET_MORTGAGE_OPEN_PROGRAM("ticket_mortgage_OPEN_PROGRAM"),
    TICKET_MORTGAGE_TOGGLE_PROGRAM("ticket_mortgage_TOGGLE_PROGRAM"),
    TICKET_SPEC_MORTGAGE_CALL("ticket_spec_mortgage_CALL"),
    TICKET_SPEC_MORTGAGE_CHAT("ticket_spec_mortgage_CHAT"),
}
