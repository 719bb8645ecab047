/*
 * Holds the display state of one chat: title, message name, avatar and its background colour,
 * state, history elements, type and mute option. The private id, title and history still count in
 * equals, hashCode and copy.
 */
package com.quararo.chatriesui.chat.basechat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.stuffs.resources.ColorDesc
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chats.adapter.elements.ChatType

data class ChatUi(
    private val id: Long,
    private val title: String,
    val messageName: String,
    val avatar: String?,
    val chatState: Chat.ChatState,
    private val history: List<ChatElement>,
    val avatarBgColor: ColorDesc?,
    val chatType: ChatType,
    val mute: ChatSettings.MuteOption,
)
