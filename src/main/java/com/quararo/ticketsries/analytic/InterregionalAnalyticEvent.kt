/*
 * Names the analytic events for regional tickets. Each constant supplies its constructor string as
 * BaseAnalyticEvent's eventName and has no other behaviour.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class InterregionalAnalyticEvent(
    override val eventName: String
) : BaseAnalyticEvent {

    TICKET_NEW_REGIONAL("ticket_new_REGIONAL"),
    TICKET_MENU_IN_REGIONAL("ticket_menu_IN_REGIONAL"),
    TICKET_IN_REGIONAL_ERROR("ticket_IN_REGIONAL_ERROR"),
    TICKET_IN_REGIONAL_SUCCESS("ticket_IN_REGIONAL_SUCCESS"),
    TICKET_REGIONAL_OPEN_SPECIALIST("ticket_regional_OPEN_SPECIALIST"),
    /**
     * Accept and reject each report success and error as separate constants rather than as one
     * event with a status.
     */
    TICKET_REGIONAL_ACCEPT_SUCCESS("ticket_regional_ACCEPT_SUCCESS"),
    TICKET_REGIONAL_ACCEPT_ERROR("ticket_regional_ACCEPT_ERROR"),
    TICKET_REGIONAL_REJECT_SUCCESS("ticket_regional_REJECT_SUCCESS"),
    TICKET_REGIONAL_REJECT_ERROR("ticket_regional_REJECT_ERROR")
}
