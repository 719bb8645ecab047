package com.veltario.echat

import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.db.ChatMessageEntity

/**
 * Holds no state, so one shared instance can be reused anywhere.
 */
internal object ObserveActiveMessagesLambda : (ChatMessageEntity) -> ChatMessage {
    override fun invoke(message: ChatMessageEntity): ChatMessage = message.toDomain()
}
