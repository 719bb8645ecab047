package com.core.models.data.chat.echat.db

import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.UserInfo

import io.objectbox.annotation.Entity

import java.util.Date

@Entity
data class ChatUserEntity(
    var id: Long,
    val riesId: Long?,
    val lkId: Long?,
    val name: String,
    val description: String,
    val avatar: String,
    val online: Boolean,
    val status: Int,
    val type: Int,
    val lastActivity: Date?,
) {

    fun toDomain(): ChatUser {
        // Named arguments keep this mapping independent of ChatUser's parameter order; the
        // nullable ids and lastActivity are copied through as they are, even when null.
        return ChatUser(
            id = id,
            riesId = riesId,
            lkId = lkId,
            name = name,
            description = description,
            avatar = avatar,
            online = online,
            status = ChatUser.UserStatus.from(status),
            type = UserInfo.MemberType.fromValue(type),
            lastActivity = lastActivity
        )
    }

}
