package com.veltario.echat

import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.db.ChatUserEntity

/**
 * Stateless singleton; the same instance can serve any number of streams.
 */
internal object GetChatsUserLambda : (ChatUserEntity) -> ChatUser {
    override fun invoke(user: ChatUserEntity): ChatUser = user.toDomain()
}
