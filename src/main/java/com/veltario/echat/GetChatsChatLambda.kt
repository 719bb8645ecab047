package com.veltario.echat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.db.ChatEntity

/**
 * Holds no state, so the single instance is shared by all callers.
 */
internal object GetChatsChatLambda : (ChatEntity) -> Chat {
    override fun invoke(chat: ChatEntity): Chat = chat.toDomain()
}
