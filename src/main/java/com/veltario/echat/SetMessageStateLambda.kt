/*
 * Returns a copy of the message with state replaced by the constructor value. All other fields
 * come from the original.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatMessageEntity

internal class SetMessageStateLambda(private val state: Int) : (ChatMessageEntity) -> ChatMessageEntity {
    override fun invoke(message: ChatMessageEntity): ChatMessageEntity {
        return message.copy(state = state)
    }
}
