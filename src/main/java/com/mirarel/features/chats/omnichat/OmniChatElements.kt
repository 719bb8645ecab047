/*
 * Turns the consultants' chat data into list elements. toChatElements maps the history through
 * toChatElement, then builds the failed texts and failed files directly as error bubbles. Both
 * paths use toAttachment, which makes either a large picture or a file row. Failed items get
 * negative ids, made from their position or their file id. Only the failed part is sorted again,
 * by date.
 */
package com.mirarel.features.chats.omnichat

import androidx.core.net.toUri
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.omni.errorfile.OmniErrorFile
import com.core.models.data.chat.omni.errormessage.OmniErrorMessage
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.models.data.chat.omni.message.OmniMessageContent
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.bubble.MessageBubbleState
import com.veltario.uikit.bubble.elements.AttachedType
import com.veltario.uikit.bubble.elements.AttachmentState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaLargeElement
import com.veltario.uikit.bubble.elements.MessageFileElement
import com.veltario.uikit.message.card.MessageIndicatorState
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.elements.ReceivedMessageElement
import com.quararo.chatriesui.chat.elements.SentMessageElement

/**
 * The consultants' chat as list elements: the history (greetings left out) in its order, the
 * user's own messages as sent bubbles and the consultants' as received ones, then the texts and
 * files that failed to send, oldest first, as sent bubbles in the error state.
 */
fun toChatElements(
    history: List<OmniChatReceiveMessage>,
    errorMessages: List<OmniErrorMessage>,
    errorFiles: List<OmniErrorFile>,
): List<ChatElement> {
    val messages = history.filter { it.isNotHello() }.map { it.toChatElement() }
    // Failed texts get ids -1, -2 and so on in list order, so the first error has id -1 and the
    // third has id -3.
    val failedTexts = errorMessages.mapIndexed { index, error ->
        SentMessageElement(
            id = -(index + 1L),
            date = error.addDate,
            userId = 0L,
            text = error.message,
            chatType = Chat.ChatType.CLIENT_REALTOR,
            messageState = MessageBubbleState.ERROR,
            messageType = ChatMessage.MessageType.TEXT,
            chatUsers = emptyList(),
            hasEchatIds = false,
        )
    }
    // File ids are shifted past the text ids. With 2 failed texts and a file whose id is 5, the
    // element id is -(2 + 5 + 1) = -8. The attachment inside still keeps messageId 5.
    val failedFiles = errorFiles.map { file ->
        SentMessageElement(
            id = -(errorMessages.size + file.id + 1L),
            date = file.addDate,
            userId = 0L,
            text = null,
            chatType = Chat.ChatType.CLIENT_REALTOR,
            messageState = MessageBubbleState.ERROR,
            messageType = ChatMessage.MessageType.MEDIA,
            attachments = listOf(
                toAttachment(file.id, file.name, file.url, file.size, AttachmentState.Error, true)
            ),
            chatUsers = emptyList(),
            hasEchatIds = false,
        )
    }
    // The history keeps its incoming order and comes first. Only the failed texts and files are
    // merged and sorted by date. Because sortedBy is stable, a text and a file with the same date
    // stay in text-then-file order.
    return messages + (failedTexts + failedFiles).sortedBy { it.date }
}

private fun OmniChatReceiveMessage.toChatElement(): ChatElement {
    val text = (content as? OmniMessageContent.Text)?.text
    // Only Attachment content that carries a file gives one attachment, and any other content
    // gives an empty list. Text is set only for Text content.
    val attachments = (content as? OmniMessageContent.Attachment)?.file
        ?.let { listOf(toAttachment(id, it.name, it.url, it.size, AttachmentState.Usual, fromUser)) }
        .orEmpty()
    // The type follows the attachments, not the content: it is MEDIA only when an attachment was
    // built, and TEXT otherwise, even when text is null.
    val messageType = if (attachments.isEmpty()) {
        ChatMessage.MessageType.TEXT
    } else {
        ChatMessage.MessageType.MEDIA
    }
    val status = if (viewed) MessageIndicatorState.READ else MessageIndicatorState.DELIVERED
    // The user's own messages carry userId 0. The consultant's messages use the channel id as the
    // user, the operator's name as the title and a fixed green colour.
    return if (fromUser) {
        SentMessageElement(
            id = id,
            date = time,
            userId = 0L,
            text = text,
            chatType = Chat.ChatType.CLIENT_REALTOR,
            messageType = messageType,
            messageStatus = status,
            attachments = attachments,
            chatUsers = emptyList(),
            hasEchatIds = false,
        )
    } else {
        ReceivedMessageElement(
            id = id,
            date = time,
            userId = channelId,
            title = operatorFio,
            text = text,
            chatType = Chat.ChatType.CLIENT_REALTOR,
            messageType = messageType,
            messageStatus = status,
            attachments = attachments,
            chatUsers = emptyList(),
            hasEchatIds = false,
            avatarUrl = avatarUrl,
            userColor = ColorDesc.placeholderGreen2,
        )
    }
}

/**
 * Photos are shown as one large picture, other files as a file row with name and size.
 */
private fun toAttachment(
    messageId: Long,
    name: String,
    url: String,
    size: Long,
    state: AttachmentState,
    isSentMessage: Boolean,
): FileElement =
    if (OmniMessageContent.isPhoto(name)) {
        MediaLargeElement(
            messageId = messageId,
            state = state,
            type = AttachedType.Photo,
            fileUri = url.toUri(),
        )
    } else {
        // For "report.final.pdf" the name is "report.final" and the extension is "pdf". A name
        // with no dot keeps the whole name and gets an empty extension.
        MessageFileElement(
            messageId = messageId,
            fileUri = url.toUri(),
            state = state,
            isUploadedToTicket = false,
            // The file row shows "name.extension" (FileAttachmentDelegate), so the name goes without its extension.
            fileName = name.substringBeforeLast('.'),
            fileExtension = name.substringAfterLast('.', ""),
            fileSize = size,
            isSentMessage = isSentMessage,
        )
    }
