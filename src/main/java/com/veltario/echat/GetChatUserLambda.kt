package com.veltario.echat

import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.db.ChatUserEntity

/**
 * Holds no state, so one shared instance serves every caller.
 */
internal object GetChatUserLambda : (ChatUserEntity) -> ChatUser {
    override fun invoke(user: ChatUserEntity): ChatUser = user.toDomain()
}
