/*
 * Filter client types whose ids are single bits: 2 shl 4 is 32 and 2 shl 15 is 65536, so the two
 * never overlap.
 */
package com.core.models.space.mnemonics.ticket.filter

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TicketClientType (override val id: Long, override val res: Int): SpaceMnemonic {
    INDIVIDUAL      (2 shl 4, R.string.shared_individual),
    LEGAL_ENTITY    (2 shl 15, R.string.shared_legal_entity),;

    companion object
}
