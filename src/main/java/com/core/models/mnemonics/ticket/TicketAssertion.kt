/*
 * Lists the statements that can be asserted about a ticket as Mnemonic constants with snake_case
 * keys and label resources; with no companion, lookup by key relies on Mnemonic.get directly.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class TicketAssertion(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    DEPOSIT_OR_BOOKED(
        key = "deposit_or_booked",
        stringRes = R.string.assertion_already_given_deposit_or_booked
    ),

    EXPIRES_DOCUMENTS(
        key = "expires_documents",
        stringRes = R.string.assertion_expires_documents
    ),

    CHAIN_OF_TRANSACTIONS(
        key = "chain_of_transactions",
        stringRes = R.string.assertion_chain_of_transactions
    ),

    CLIENT_IS_LEAVING(
        key = "client_is_leaving",
        stringRes = R.string.assertion_client_is_leaving
    ),

    NOT_TAKE_DEPOSIT(
        key = "not_take_deposit",
        stringRes = R.string.assertion_seller_not_take_deposit
    ),

    /**
     * NONE_APPLIES is declared last and stands for the case in which none of the statements above
     * applies; its key is "none_applies", so the constant is told apart by key, not by position.
     */
    NONE_APPLIES(
        key = "none_applies",
        stringRes = R.string.assertion_none_applies_to_ticket
    );
}
