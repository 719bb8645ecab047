/*
 * Converts omni-chat data into chat-list cards through the shared getMessage. A list of received
 * messages yields one card per message, each paired with the consultant whose channelId matches. A
 * ChatInfo passes its whole history, its consultant and its typing flag. getMessage takes the
 * text, date and sender from the last history entry, and counts unread messages across the whole
 * history.
 */
package com.quararo.chatriesui.chats.adapter.elements

import com.core.models.data.chat.omni.ChatInfo
import com.core.models.data.chat.omni.Consultant
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.stuffs.numbers.orZero
import com.core.stuffs.personaldata.FullName
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.uikit.message.card.MessageType
import java.util.Date

/**
 * Each card sees a one-message history, so its unread count is 1 only when that message is
 * incoming and unviewed, otherwise 0.
 */
fun List<OmniChatReceiveMessage>.toMessageCardElements(consultants: List<Consultant>, resourceManager: ResourceManager) =
    map { message ->
        val consultant = consultants.firstOrNull { it.channelId == message.channelId }
        getMessage(
            history = listOf(message),
            consultant = consultant,
            resourceManager = resourceManager
        )
    }

fun ChatInfo.toMessageCardElement(
    resourceManager: ResourceManager
): MessageCardElement {
    
  return  getMessage(
        history,
        consultant, resourceManager,
        typing
    )
}

private fun getMessage(
    history: List<OmniChatReceiveMessage>,
    consultant: Consultant?,
    resourceManager: ResourceManager,
    typing: Boolean = false
): MessageCardElement {
    val message = history.lastOrNull()
    // The id prefers the message's channel, then the consultant's, and otherwise becomes zero.
    val id = message?.channelId ?: consultant?.channelId.orZero()
    val messageText: String? = if (typing) resourceManager.getString(R.string.shared_typing) else message?.content?.asText(resourceManager)
    val date: Date? = message?.time
    val caption = consultant?.operatorName.orEmpty()
    // For example, caption "Support" with a different operator name gives title "Support"; equal
    // values give null.
    val messageName: String? = consultant?.caption?.takeIf { it != consultant?.operatorName }
    val avatar = consultant?.photoUrl

    val lastMessageFio =
        FullName(
            name = if (message?.fromUser == true) resourceManager.getString(R.string.shared_you) else String.empty(),
            patronymic = String.empty(),
            surname = String.empty())

    // Typing wins over the sender check, so an outgoing message still shows as TYPING while typing
    // is set.
    val messageType = when {
        typing -> MessageType.TYPING
        message?.fromUser == true -> MessageType.WITH_SENDER
        else -> MessageType.SIMPLE
    }

    return MessageCardElement(
        id = id,
        title = messageName,
        messageName = caption,
        lastMessageFio = lastMessageFio,
        message = messageText,
        messageType = messageType,
        messageCount = history.count { !it.fromUser && !it.viewed },
        date = date,
        avatar = avatar,
    )
}
