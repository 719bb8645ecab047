package com.core.models.data.chat.echat.db

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.mnemonics.ticket.TicketName

import io.objectbox.annotation.Entity

@Entity
data class ChatEntity(
    var id: Long,
    val type: Int,
    val state: Int,
    val name: String,
    val description: String,
    val unreadMessagesCount: Int,
    val imageUrl: String,
    val chatMembersInnerIds: List<Long>?,
    val settings: ChatSettings?,
    val relationType: Int?,
    val relationId: Long?,
    val relationSubType: String?,
    val companionInnerId: Long?
) {

    /**
     * Type and state are decoded through the Chat enums' fromValue. How an unknown code is handled
     * depends on those methods.
     */
    fun toDomain(): Chat {
        return Chat(
            id = id,
            type = Chat.ChatType.fromValue(type),
            state = Chat.ChatState.fromValue(state),
            name = name,
            description = description,
            imageUrl = imageUrl,
            chatMembersInnerIds = chatMembersInnerIds,
            unreadMessagesCount = unreadMessagesCount,
            settings = settings,
            relation = if (
                relationType != null &&
                relationId != null &&
                relationSubType != null
            ) {
                // The relation is built only when relationType, relationId and relationSubType are
                // all non-null. If any of them is null, the chat gets no relation at all.
                Chat.ChatRelation(
                    type = Chat.ChatRelationType.fromValue(relationType),
                    id = relationId,
                    subType = TicketName.get(relationSubType)
                )
            } else null,
            history = emptyList()
        )
    }
}
