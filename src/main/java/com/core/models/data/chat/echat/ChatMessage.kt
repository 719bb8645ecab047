/*
 * Models a chat message with nested relation, compilation and code enums, and maps it to a
 * ChatMessageEntity through toDb. Enum fields are written as their integer values, and the
 * companion lookups read integers back, each treating unknown values differently.
 */
package com.core.models.data.chat.echat

import com.core.models.data.chat.echat.db.ChatMessageEntity
import java.util.Date

data class ChatMessage(
    val id: Long,
    val iid: Long,
    val chatId: Long,
    val type: MessageType,
    val ownerId: Long,
    val date: Date,
    val state: MessageState,
    val text: String,
    val isEdited: Boolean = false,
    val files: List<FileData> = emptyList(),
    val linkedUsers: List<Long>?,
    val messageRelation: MessageRelation?,
    val geolocation: GeolocationData? = null,
    val compilation: CompilationData? = null
) {

    /**
     * Type and state become their integer values and each file goes through its own toDb, while
     * relation, geolocation and compilation pass through without conversion.
     */
    fun toDb(): ChatMessageEntity = ChatMessageEntity(
        iid = iid,
        id = id,
        chatId = chatId,
        type = type.value,
        ownerId = ownerId,
        date = date,
        state = state.value,
        text = text,
        isEdited = isEdited,
        files = files.map { it.toDb() },
        linkedUsers = linkedUsers,
        messageRelation = messageRelation,
        messageGeolocation = geolocation,
        messageCompilation = compilation
    )

    data class MessageRelation(
        val type: MessageRelationType,
        val id: Long,
        val subType: Long
    )

    data class CompilationData(
        val id: Long,
        val objectIds: List<Long>,
        val comment: String = ""
    )

    enum class MessageRelationType(val value: Int) {
        OBJECT(1);

        companion object {
            /**
             * Returns null for any unmatched value, since only OBJECT (1) exists.
             */
            fun fromValue(value: Int) = MessageRelationType.values().find { it.value == value }
        }
    }

    enum class MessageType(val value: Int) {
        UNSUPPORTED(-1),
        TEXT(0),
        MEDIA(1),
        GEO(3),
        COMPILATION(4),
        SYSTEM(5);

        companion object {
            /**
             * Unknown values fall back to UNSUPPORTED; for example, from(2) yields UNSUPPORTED
             * because no constant has value 2.
             */
            fun from(value: Int) = MessageType.values().find { it.value == value } ?: UNSUPPORTED
        }
    }

    enum class MessageState(val value: Int) {
        ERROR(-1),
        DELETED(0),
        ACTIVE(1),
        DELIVERED(2),
        READ(3);

        companion object {
            /**
             * Unlike MessageType, an unknown value throws, so callers must pass one of -1 through
             * 3.
             */
            fun from(value: Int) = MessageState.values().find { it.value == value }
                         ?: throw Exception("Unknown state $value")
        }
    }

}
