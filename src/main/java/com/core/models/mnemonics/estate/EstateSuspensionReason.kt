/*
 * Nine reasons for suspending an estate, where each key is the entry name in lower case. Unlike
 * the sibling enums there is no companion lookup, so resolving a stored key is left to callers.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class EstateSuspensionReason(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    CUSTOMER_ON_VACATION("customer_on_vacation", R.string.estate_suspension_reason_customer_on_vacation),
    POSTPONED_SALE("postponed_sale", R.string.estate_suspension_reason_postponed_sale),
    PROBLEM_WITH_DOCUMENTS("problem_with_documents", R.string.estate_suspension_reason_problem_with_documents),
    INHERITANCE("inheritance", R.string.estate_suspension_reason_inheritance),
    NOT_IN_TOWN("not_in_town", R.string.estate_suspension_reason_not_in_town),
    DOING_REPAIRS("doing_repairs", R.string.estate_suspension_reason_doing_repairs),
    LEASED("leased", R.string.estate_suspension_reason_leased),
    FOR_FAMILY_REASON("for_family_reason", R.string.estate_suspension_reason_for_family_reason),
    /**
     * No semicolon follows the last entry, which Kotlin accepts only while the enum has no body.
     * Adding a companion or method needs one here.
     */
    CUSTOMER_DOES_NOT_CONTACT("customer_does_not_contact", R.string.estate_suspension_reason_customer_does_not_contact)

}
