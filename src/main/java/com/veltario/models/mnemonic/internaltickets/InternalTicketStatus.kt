/*
 * Defines the three statuses of an internal ticket, each with an id and a label resource, and
 * turns ids back into constants.
 */
package com.veltario.models.mnemonic.internaltickets

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class InternalTicketStatus(override val id: Long, override val res: Int) : SpaceMnemonic {
    ACTIVE(1, R.string.ticket_lawyer_status_active),
    COMPLETED(2, R.string.shared_finished_feminine),
    CANCELED(3, R.string.ticket_status_canceled);

    companion object {
        /**
         * An id that matches no constant falls back to ACTIVE.
         */
        operator fun get(id: Long) =
            SpaceMnemonic.get(InternalTicketStatus.values(), id) ?: InternalTicketStatus.values()
                .first()
    }
}
