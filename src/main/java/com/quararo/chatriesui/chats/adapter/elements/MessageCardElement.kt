/*
 * Describes one chat-list card as an immutable data class. Only id and messageName have no
 * default. The other fields default to a simple, active, unpinned single chat with no message,
 * status NONE and no unread count. Generated equality compares every field, so a card counts as
 * changed whenever any displayed value differs. The omni-chat mappers fill only some of the fields
 * and leave the rest at these defaults.
 */
package com.quararo.chatriesui.chats.adapter.elements

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.stuffs.personaldata.FullName
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.message.card.MessageIndicatorState
import com.veltario.uikit.message.card.MessageItem
import com.veltario.uikit.message.card.MessageType
import java.util.Date

/**
 * avatarBgColor is nullable but defaults to a concrete colour, so null must be passed explicitly.
 */
data class MessageCardElement(
    val id: Long,
    val title: String? = null,
    val messageName: String,
    val lastMessageFio: FullName? = null,
    val message: String? = null,
    val hasEchatIds: Boolean = false,
    val messageType: MessageType = MessageType.SIMPLE,
    val messageItem: MessageItem = MessageItem.None,
    val messageStatus: MessageIndicatorState = MessageIndicatorState.NONE,
    val messageCount: Int? = null,
    val date: Date? = null,
    val avatar: String? = null,
    val avatarImage: Int? = null,
    val avatarBgColor: ColorDesc? = ColorDesc.iconNormal,
    val chatType: ChatType = ChatType.SINGLE,
    val chatUsers: List<LinkedUser> = emptyList(),
    val isOnline: Boolean = false,
    val hasError: Boolean= false,
    val isPinned : Boolean = false,
    val state: Chat.ChatState = Chat.ChatState.ACTIVE,
    val muteOption: ChatSettings.MuteOption = ChatSettings.MuteOption.ENABLE,
)
