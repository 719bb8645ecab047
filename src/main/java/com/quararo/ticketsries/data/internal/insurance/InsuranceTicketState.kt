/*
 * Holds insurance ticket input state. A default instance is a mortgage with no currency, bank or
 * beneficiary, all three risk flags off, and empty creditSum and comment.
 */
package com.quararo.ticketsries.data.internal.insurance

import com.core.models.data.currency.Currency
import com.core.stuffs.string.empty

data class InsuranceTicketState(
    val type: InsuranceTicketType = InsuranceTicketType.MORTGAGE,
    val currency: Currency? = null,
    val bankId: Long? = null,
    val bankName: String? = null,
    val beneficiaryId: Long? = null,
    val beneficiaryName: String? = null,
    val creditSum: String = String.empty(),
    val riskLife: Boolean = false,
    val riskProperty: Boolean = false,
    val riskTitul: Boolean = false,
    val comment: String = String.empty()
)
