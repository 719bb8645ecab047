/*
 * Shared contract for message entries in the chat list: sender, text, type, state, status,
 * attachments, participants and two identifiers, id and iid. It narrows the inherited optional id
 * to a non-null Long. Type support and identity matching are derived from these properties rather
 * than stored.
 */
package com.quararo.chatriesui.chat.elements

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.veltario.uikit.bubble.MessageBubbleState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.message.card.MessageIndicatorState
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser
import java.util.Date

interface MessageElement : ChatElement {

    val userId: Long
    val title: String?
    override val date: Date
    val text: CharSequence?
    val viewsCount: Int?
    val isSingleChat: Boolean
    val chatType: Chat.ChatType
    val messageState: MessageBubbleState
    val messageType: ChatMessage.MessageType
    val isEdited: Boolean
    val messageStatus: MessageIndicatorState
    val attachments: List<FileElement>
    val chatUsers: List<LinkedUser>
    val hasEchatIds: Boolean
    val iid: Long
    val messageRelation: ChatMessage.MessageRelation?
    override val id: Long

    val isTypeSupported: Boolean
        get() = messageType != ChatMessage.MessageType.UNSUPPORTED

    /**
     * Zero counts as "no id", so two messages match only on a non-zero id or iid present on both
     * sides; for example id 5 vs 5 matches, while id 0 vs 0 with iid 0 vs 0 does not.
     */
    fun equalsIds(other: MessageElement): Boolean {
        return (id != 0L && other.id != 0L && id == other.id)
                || (iid != 0L && other.iid != 0L && iid == other.iid)
    }
}
