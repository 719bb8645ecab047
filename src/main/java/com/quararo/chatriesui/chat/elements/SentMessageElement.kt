package com.quararo.chatriesui.chat.elements

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.veltario.uikit.bubble.MessageBubbleState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.message.card.MessageIndicatorState
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser
import java.util.Date

/**
 * Сообщение, отправленное текущим пользователем - приложением
 */
data class SentMessageElement(
    override val id: Long,
    override val date: Date,
    override val userId: Long,
    override val title: String? = null,
    override val text: CharSequence?,
    override val viewsCount: Int? = null,
    override val isSingleChat: Boolean = true,
    override val chatType: Chat.ChatType,
    override val messageState: MessageBubbleState = MessageBubbleState.SIMPLE,
    override val messageType: ChatMessage.MessageType = ChatMessage.MessageType.UNSUPPORTED,
    val isOnline: Boolean? = null,
    override val isEdited: Boolean = false,
    override val messageStatus: MessageIndicatorState = MessageIndicatorState.NONE,
    override val attachments: List<FileElement> = emptyList(),
    override val iid: Long = 0,
    override val chatUsers: List<LinkedUser>,
    override val hasEchatIds: Boolean,
    override val messageRelation: ChatMessage.MessageRelation? = null,
    ) : MessageElement
