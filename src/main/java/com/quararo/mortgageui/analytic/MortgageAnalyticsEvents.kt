/*
 * Defines the analytics events for the mortgage screens. Each constant carries the string reported
 * as its eventName through the BaseAnalyticEvent contract.
 */
package com.quararo.mortgageui.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * The reported value is the constructor string, not the constant's name, so renaming a constant
 * leaves the tracked event unchanged.
 */
enum class MortgageAnalyticsEvents(override val eventName: String): BaseAnalyticEvent {
    MORTGAGE_SHOW_LIST_PROGRAM("ipoteka_pokazat_programi"),
    MORTGAGE_OPEN_PROGRAM("mortgage_OPEN_PROGRAM"),
    MORTGAGE_PROGRAM_OPEN_EXTRA("mortgage_program_OPEN_EXTRA"),
    MORTGAGE_CHANGE_PAYMENT("mortgage_CHANGE_PAYMENT"),
    BANKS_OPEN_PROGRAMS("banks_OPEN_PROGRAMS"),
    BANKS_PROGRAMS_ORDER_CALL_OPEN("banks_programs_order_call_OPEN"),
    BANKS_PROGRAMS_ZAKAZAT_ZVONOK("banks_programs_zakazat_zvonok"),
    BANKS_PROGRAMS_ZAKAZAT_ZVONOK_P("banks_programs_zakazat_zvonok_p"),
    MORTGAGE_CHANGE_PAYMENT_SLIDER("mortgage_CHANGE_PAYMENT_SLIDER"),
    MORTGAGE_CHANGE_PAYMENT_FIELD("mortgage_CHANGE_PAYMENT_FIELD"),
}
