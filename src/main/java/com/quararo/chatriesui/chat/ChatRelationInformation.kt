/*
 * Turns what a chat is tied to, either an estate or a ticket, into a title and subtitle. The text
 * is built once, at construction, from localized resources. Each subclass passes its chat type and
 * relation id up to the sealed base, and Empty stands for no relation.
 */
package com.quararo.chatriesui.chat

import com.core.models.data.ticket.Status
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.quararo.chatriesui.R

sealed class ChatRelationInformation(
    private val type: ChatType,
    open val relationId: Long,
) {

    abstract val title: String
    abstract val subtitle: String

    class EstateRelationInformation(
        private val resourceManager: ResourceManager,
        private val type: ChatType,
        override val relationId: Long,
        private val rooms: Int?,
        private val estateType: EstateType?,
        private val address: String,
    ) : ChatRelationInformation(type, relationId) {

        override val title: String = estateType
            ?.let { resourceManager.getString(it.stringRes) }
            .orEmpty()

        /**
         * For relationId 42, 3 rooms and address "Main St", this gives "#42 * ", then the rooms
         * text, ", " and "Main St"; when rooms is null, the rooms text and comma are left out.
         */
        override val subtitle: String = buildString {
            append("#$relationId")
            append(" * ")
            rooms?.let { rooms ->
                append(resourceManager.getString(R.string.objects_estate_rooms_count, rooms))
                append(", ")
            }
            append(address)
        }
    }

    class TicketRelationInformation(
        private val resourceManager: ResourceManager,
        private val type: ChatType,
        override val relationId: Long,
        private val ticketName: TicketName?,
        val status: Status?,
        val isCanOpen: Boolean,
    ) : ChatRelationInformation(type, relationId) {

        /**
         * A null status gives empty text; this initializer calls isOpen(), which reads status,
         * already set by the constructor.
         */
        private val formattedStatus = when {
            status == null -> String.empty()
            isOpen() -> resourceManager.getString(R.string.shared_opened)
            else -> resourceManager.getString(R.string.ticket_status_closed)
        }

        override val title: String = "#$relationId"

        override val subtitle: String = ticketName
            ?.let { resourceManager.getString(it.stringRes) }
            .orEmpty()

        fun isOpen(): Boolean = status in Status.getClientOpen()
    }

    /**
     * Uses TICKET_CHAT and id 0 with blank title and subtitle.
     */
    class Empty : ChatRelationInformation(ChatType.TICKET_CHAT, 0L) {

        override val title: String = String.empty()
        override val subtitle: String = String.empty()
    }
}
