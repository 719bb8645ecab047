/*
 * Pairs each insurance ticket type with a numeric id and a string resource for its label.
 */
package com.quararo.ticketsries.data.internal.insurance

import androidx.annotation.StringRes
import com.quararo.ticketsries.R

enum class InsuranceTicketType(
    val id: Long,
    @StringRes val stringRes: Int
) {
    /**
     * InsuranceTicketState uses this type by default.
     */
    MORTGAGE(
        id = 185L,
        stringRes = R.string.shared_insurance_mortgage,
    ),
    LOAN(
        id = 186L,
        stringRes = R.string.shared_loan_insurance
    )
}
