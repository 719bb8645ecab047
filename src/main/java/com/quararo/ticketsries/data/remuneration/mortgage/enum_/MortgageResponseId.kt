/*
 * Pairs each mortgage field with the id string that names it in responses.
 */
package com.quararo.ticketsries.data.remuneration.mortgage.enum_

enum class MortgageResponseId(val id: String) {
    PAY_TYPE("pay_type"),
    MORTGAGE_WITH_US("mortgage_with_us"),
    OWN_SUM("own_sum"),
    CREDIT_SUM("credit_sum"),
    CREDIT_DATE("credit_date"),
    BANK_ID("bank_id"),
}
