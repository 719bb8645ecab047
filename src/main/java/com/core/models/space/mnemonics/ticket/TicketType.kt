/*
 * Ticket types, each with a numeric id from 1 to 4 and a string resource; the companion get looks
 * a type up by its id.
 */
package com.core.models.space.mnemonics.ticket

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TicketType (override val id: Long, override val res: Int): SpaceMnemonic {
    SELL        (1,    R.string.shared_sell),
    BUY         (2,    R.string.shared_buy),
    RENT_OUT    (3,    R.string.shared_lease),
    RENT        (4,    R.string.shared_rent),;

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(values(), id)
    }
}
