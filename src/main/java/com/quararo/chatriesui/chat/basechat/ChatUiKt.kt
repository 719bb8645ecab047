/*
 * Maps a domain Chat to ChatUi as seen by one user. Title, message name and avatar come from the
 * first three components of getChatInfo's result. State and history are computed for that user and
 * member type. The avatar colour is chosen from a placeholder palette using the chat id.
 */
@file:JvmName("ChatUiKt")

package com.quararo.chatriesui.chat.basechat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.resources.ResourceManager
import com.veltario.echat.chats.getChatInfo
import com.veltario.echat.chats.getChatState
import com.quararo.chatriesui.chat.extensions.toChatElements
import com.quararo.chatriesui.chat.extensions.toChatType

/**
 * When the chat has no settings, mute falls back to ENABLE. History conversion also receives the
 * chat type, its users and its state.
 */
fun Chat.toUi(
    userId: Long,
    memberType: UserInfo.MemberType,
    resourceManager: ResourceManager,
    users: List<ChatUser>,
) = getChatInfo(userId, memberType, resourceManager).let { (title, messageName, avatar) ->
    ChatUi(
        id = id,
        title = title,
        messageName = messageName,
        avatar = avatar,
        chatState = getChatState(
            userId = userId,
            memberType = memberType,
            resourceManager = resourceManager,
        ),
        history = history.toChatElements(userId, type, users, state),
        avatarBgColor = ColorPlaceholderPull
            .findByLetter(
                ColorPlaceholderPull.generateColorNumber(id)
            )
            .colorDesc,
        chatType = type.toChatType(),
        mute = settings?.mute ?: ChatSettings.MuteOption.ENABLE,
    )
}
