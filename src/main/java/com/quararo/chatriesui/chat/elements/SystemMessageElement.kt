/*
 * Holds a system entry for the chat list: nullable id, date, text and the users linked to it.
 */
package com.quararo.chatriesui.chat.elements

import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser
import java.util.Date

data class SystemMessageElement(
    override val id: Long?,
    override val date: Date,
    val text: String,
    val messageUsers: List<LinkedUser>
) : ChatElement
