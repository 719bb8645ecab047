/*
 * A single analytics event whose eventName is its constructor string, not the constant's name.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class ActualCostAnalyticsEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    INSTICKET_CONTRACT_ADD_PRICE("insticket_contract_ADD_PRICE");

}
