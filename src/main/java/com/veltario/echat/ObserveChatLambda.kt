package com.veltario.echat

import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.db.ChatUserEntity

/**
 * Stateless singleton; the one instance may be shared across all callers.
 */
internal object ObserveChatLambda : (ChatUserEntity) -> ChatUser {
    override fun invoke(user: ChatUserEntity): ChatUser = user.toDomain()
}
