/*
 * Lists seven mortgage urgency reasons, each with a Long id from 0 to 6 and a string resource for
 * its label, and implements SpaceMnemonic so the generic look-ups and request helpers accept it.
 */
package com.core.models.space.mnemonics.internaltickets

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TicketUrgencyType(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    /**
     * Ids start at 0 here, while the object mnemonics start at 1 or higher.
     */
    NOT_URGENT(0, R.string.mortgage_not_urgency),
    HAS_DEPOSIT(1, R.string.mortgage_urgency_has_deposit),
    DOCUMENTS_EXPIRE(2, R.string.mortgage_urgency_documents_expire),
    PARTICIPATION_CHAIN_TRANSACTIONS(3, R.string.mortgage_urgency_participation_chain_transactions),
    LEAVING_FOR_BUSINESS_TRIP(4, R.string.mortgage_urgency_leaving_for_business_trip),
    SELLER_NOT_TAKE_DEPOSIT_WITHOUT_MORTGAGE(
        5,
        R.string.mortgage_urgency_seller_not_take_deposit_without_mortgage
    ),
    OTHER_REASON(6, R.string.mortgage_urgency_other_reason);

    /**
     * Declares no members; SpaceMnemonic.get over values() maps an unknown id to NOT_URGENT.
     */
    companion object
}
