/*
 * Defines the analytics events for the mortgage filter: each constant hands its fixed eventName
 * string to the BaseAnalyticEvent contract, and every string is "mortgage_" followed by the
 * constant's name after MORTGAGE_FILTER_.
 */
package com.quararo.mortgage.analytic

import com.talmetec.BaseAnalyticEvent

enum class MortgageFilterEvents(override val eventName: String) : BaseAnalyticEvent {
    MORTGAGE_FILTER_CITY("mortgage_CITY"),
    MORTGAGE_FILTER_TYPE("mortgage_TYPE"),
    MORTGAGE_FILTER_FIRST_CURRENCY("mortgage_FIRST_CURRENCY"),
    MORTGAGE_FILTER_FIRST_PERCENT("mortgage_FIRST_PERCENT"),
    MORTGAGE_FILTER_SOCIAL("mortgage_SOCIAL"),
    MORTGAGE_FILTER_INCOME("mortgage_INCOME"),
    MORTGAGE_FILTER_EXPERIENCE("mortgage_EXPERIENCE"),
    MORTGAGE_FILTER_BANK("mortgage_BANK"),
    MORTGAGE_FILTER_CLEAR("mortgage_CLEAR")
}
