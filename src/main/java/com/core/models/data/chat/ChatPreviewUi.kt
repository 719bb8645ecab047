/*
 * Carries the data for one chat preview entry: id, photo, last message with its date, unread
 * count, draft text and position.
 */
package com.core.models.data.chat

import com.core.models.data.chat.omni.message.OmniMessageContent
import java.util.Date

data class ChatPreviewUi(
    val id: Long,
    val fio: String,
    val photo: String?,
    val lastDate: Date?,
    val lastMessage: OmniMessageContent?,
    val isMyLastMessage: Boolean?,
    val numberOfUnread: Int,
    val tickets: List<Any>,
    val draftMessage: String?,
    val position: String?
)
