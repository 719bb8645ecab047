/*
 * Lists the kinds of internal child ticket. Each kind has its Mnemonic key and two string
 * resources: a display name, and a message shown when another ticket of that kind exists. The
 * companion get turns a key back into a type.
 */
package com.quararo.ticketsries.data.internal

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class InternalTicketType(
    override val key: String,
    @StringRes override val stringRes: Int,
    @StringRes val hasTicketStringRes: Int
) : Mnemonic {

    MORTGAGE(
        key = "mortgage",
        stringRes = R.string.shared_mortgage,
        hasTicketStringRes = R.string.internal_ticket_has_other_mortgage_new
    ),
    CONSUMER_CREDIT(
        key = "consumer_credit",
        stringRes = R.string.internal_consumer_credit,
        hasTicketStringRes = R.string.internal_ticket_has_other_consumer_credit_new
    ),
    /**
     * LAWYER uses one string for both roles, so it has no separate other-ticket message.
     */
    LAWYER(
        key = "lawyer",
        stringRes = R.string.internal_ticket_type,
        hasTicketStringRes = R.string.internal_ticket_type
    ),
    INSURANCE(
        key = "insurance",
        stringRes = R.string.shared_insurance,
        hasTicketStringRes = R.string.internal_ticket_has_other_insurance_new
    ),
    EVALUATION(
        key = "evaluation",
        stringRes = R.string.shared_evaluation,
        hasTicketStringRes = R.string.internal_ticket_has_other_evaluation_new
    );

    companion object {

        // Unknown keys fall back to the first type
        fun get(key: String): InternalTicketType {
            // The lookup scans values() on each call. For example, get("insurance") gives
            // INSURANCE and get("auto") gives MORTGAGE, so a bad key never raises an error.
            return values().firstOrNull { it.key == key } ?: values().first()
        }
    }
}
