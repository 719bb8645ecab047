/*
 * Holds a duplicate ticket in domain form and turns it into the DuplicateTicketUI card model. The
 * title and subtitle are built by createTitle and createSubtitle, which use the ResourceManager
 * for text. The status, realtor name, phone and avatar are copied onto the card.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.cardRequest.DuplicateTicketUI
import java.util.Date

data class TicketDuplicate(
    val ticketId: Long,
    val created: Date?,
    private val status: TicketListStatus?,
    val ticketType: TicketType,
    val address: DuplicateAddress?,
    private val specialistId: Long?,
    private val realtorName: String?,
    private val realtorPhone: String?,
    private val avatarUrl: String?
) {
    /**
     * The safe call on status means a ticket without a list status gets a null card status instead
     * of calling toTagType.
     */
    fun toUI(resourceManager: ResourceManager): DuplicateTicketUI {
        return DuplicateTicketUI(
            title = this.createTitle(resourceManager),
            status = status?.toTagType(),
            subtitle = this.createSubtitle(resourceManager),
            responsibleName = realtorName,
            realtorPhone = realtorPhone,
            avatarUrl = avatarUrl
        )
    }
}
