/*
 * Lists the fixation analytics events, each carrying the exact name string it exposes through
 * BaseAnalyticEvent. These strings are written out by hand and are not derived from the constant
 * names.
 */
package com.quararo.ticketsries.businessspace.analytics

import com.talmetec.BaseAnalyticEvent

enum class FixationAnalyticsEvent(
    override val eventName: String
) : BaseAnalyticEvent {

    TICKET_FIX("ticket_FIX"),
    TICKET_FIX_PIK("ticket_fix_PIK"),
    /**
     * This string differs from the constant name in case and word order, and so do the A101
     * success and error entries. Analytics queries must therefore match the string, not the
     * constant.
     */
    TICKET_PIK_FIX_SUCCESS("ticket_pik_FIX_SUCCESS"),
    TICKET_PIK_FIX_ERROR("ticket_pik_FIX_ERROR"),
    TICKET_FIX_SAMOLET("ticket_fix_SAMOLET"),
    TICKET_FIX_SAMOLET_SUCCESS("ticket_fix_SAMOLET_SUCCESS"),
    TICKET_FIX_SAMOLET_ERROR("ticket_fix_SAMOLET_ERROR"),
    TICKET_FIX_A101("ticket_fix_A101"),
    TICKET_FIX_A101_SUCCESS("ticket_A101_FIX_SUCCESS"),
    TICKET_FIX_A101_ERROR("ticket_A101_FIX_ERROR"),
    TICKET_FIX_A101_STATUS_SUCCESS("ticket_fix_A101_STATUS_SUCCESS"),
    TICKET_FIX_A101_STATUS_NON_UNIQUE("ticket_fix_A101_STATUS_NON_UNIQUE"),
    TICKET_FIX_FIO_ERROR("ticket_fix_FIO_ERROR"),
    TICKET_FIX_PIK_STATUS_SUCCESS("ticket_fix_PIK_STATUS_SUCCESS"),
    TICKET_FIX_SAMOLET_STATUS_SUCCESS("ticket_fix_SAMOLET_STATUS_SUCCESS"),
    TICKET_FIX_SAMOLET_STATUS_NON_UNIQUE("ticket_fix_SAMOLET_STATUS_NON_UNIQUE")
}
