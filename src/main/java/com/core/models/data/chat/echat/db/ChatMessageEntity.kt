package com.core.models.data.chat.echat.db

import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.FileDataEntity
import com.core.models.data.chat.echat.GeolocationData

import io.objectbox.annotation.Entity

import java.util.Date

@Entity
data class ChatMessageEntity(
    var iid: Long,
    val id: Long,
    val chatId: Long,
    val type: Int,
    val ownerId: Long,
    val date: Date,
    val state: Int,
    val text: String,
    val isEdited: Boolean,
    val files: List<FileDataEntity> = emptyList(),
    val linkedUsers: List<Long>?,
    val messageRelation: ChatMessage.MessageRelation? = null,
    val messageGeolocation: GeolocationData? = null,
    val messageCompilation: ChatMessage.CompilationData? = null
) {
    fun toDomain(): ChatMessage {
        // Arguments are positional and id comes before iid, the reverse of the entity's order, so
        // reordering either list would silently swap the two Long values.
        return ChatMessage(
            id,
            iid,
            chatId,
            ChatMessage.MessageType.from(type),
            ownerId,
            date,
            ChatMessage.MessageState.from(state),
            text,
            isEdited,
            files.map { it.toDomain() },
            linkedUsers,
            messageRelation,
            messageGeolocation,
            messageCompilation
        )
    }
}
