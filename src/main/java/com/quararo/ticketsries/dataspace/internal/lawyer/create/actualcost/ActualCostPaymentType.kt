/*
 * Lists the payment options, each with a stable numeric id and a string resource for its label.
 * Ids run from 1 to 5, so they differ from ordinals, which start at 0.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

import com.quararo.ticketsries.R

enum class ActualCostPaymentType(val id: Long, val res: Int) {
    LETTER_CREDIT(1, R.string.lawyer_ticket_actual_cost_letter_of_credit),
    SAFE_BOX(2, R.string.lawyer_ticket_actual_cost_bank_cell),
    SECURE_PAYMENT(3, R.string.actual_cost_secure_payment),
    ON_SIGNING(4, R.string.lawyer_ticket_actual_cost_amount_on_the_day_of_signing_contract),
    AFTER_REGISTRATION(5, R.string.lawyer_ticket_actual_cost_amount_after_registration_contract)
}
