/*
 * Four analytics events whose eventName is the constructor string. The strings mix insticket_ and
 * instickets_ prefixes, so match them exactly when searching reports.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class InsuranceTicketAnalyticEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    INSTICKETS_OPEN_INSURANCE("instickets_OPEN_INSURANCE"),
    INSTICKET_INS_OPEN_COMMENT("insticket_ins_OPEN_COMMENT"),
    INSTICKETS_INS_COMMENTS_ADD("instickets_ins_comments_ADD"),
    INSTICKET_INS_CALL("insticket_ins_CALL");

}
