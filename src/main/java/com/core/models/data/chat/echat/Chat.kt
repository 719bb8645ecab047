/*
 * Models a chat with its history, members, settings and optional relation, and maps it to a
 * ChatEntity through toDb. The nested enums turn stored integer codes back into types. ChatType
 * and ChatState fall back to a default on an unknown code, while ChatRelationType returns null.
 * toDb stores each enum as its integer value and flattens the relation into three nullable
 * columns.
 */
package com.core.models.data.chat.echat

import com.core.models.data.chat.echat.db.ChatEntity
import com.core.models.mnemonics.ticket.TicketName

data class Chat(
    val id: Long,
    val type: ChatType,
    val state: ChatState,
    val name: String,
    val relation: ChatRelation?,
    val description: String,
    val unreadMessagesCount: Int,
    val imageUrl: String,
    val history: List<ChatMessage>,
    val chatMembersInnerIds: List<Long>?,
    val settings: ChatSettings?,
    val chatUsers: List<ChatUser>? = null,
    val userStatuses: List<UserActivityStatus> = emptyList(),
) {

    enum class ChatType(val value: Int) {
        CLIENT_REALTOR(1),
        REALTOR_REALTOR(2),
        TICKET(3),
        OBJECT(4),
        GROUP(5);

        companion object {

            val ALLOWED_CHATS_TYPE_VALUE = listOf(
                CLIENT_REALTOR.value,
                TICKET.value
            )

            val ALLOWED_CHATS_TYPE = listOf(CLIENT_REALTOR, TICKET)

            /**
             * An unknown code maps to CLIENT_REALTOR rather than throwing, so fromValue(9) yields
             * CLIENT_REALTOR.
             */
            fun fromValue(value: Int): ChatType = values().firstOrNull { it.value == value }
                ?: CLIENT_REALTOR
        }
    }

    enum class ChatState(val value: Int) {
        DELETED(0),
        ACTIVE(1),
        ARCHIVED(2);

        companion object {

            /**
             * An unknown code falls back to ACTIVE, so fromValue(7) yields ACTIVE.
             */
            fun fromValue(value: Int): ChatState = values().firstOrNull { it.value == value }
                ?: ACTIVE
        }
    }

    enum class ChatRelationType(val value: Int) {
        TICKET(1),
        ESTATE(2);

        companion object {
            /**
             * Returns null for an unknown code, which toDb then stores as a null relation type.
             */
            fun fromValue(value: Int): ChatRelationType? = values().firstOrNull { it.value == value }
        }
    }

    data class ChatRelation(
        val type: ChatRelationType?,
        val id: Long,
        val subType: TicketName,
    )

    fun toDb(userId: Long) = ChatEntity(
        id = id,
        type = type.value,
        state = state.value,
        name = name,
        description = description,
        unreadMessagesCount = unreadMessagesCount,
        imageUrl = imageUrl,
        chatMembersInnerIds = chatMembersInnerIds,
        settings = settings,
        relationType = relation?.type?.value,
        relationId = relation?.id,
        relationSubType = relation?.subType?.key,
        // In a client-realtor chat the client is the member other than the current user
        companionInnerId = if (type == ChatType.CLIENT_REALTOR) {
            /**
             * Picks the first member id that differs from userId. Members [5, 8] with userId 5
             * give 8, and a null list or a list holding only userId gives null.
             */
            chatMembersInnerIds?.firstOrNull { it != userId }
        } else {
            null
        },
    )
}
