/*
 * Holds a text chat entry whose private text still counts in data-class equality.
 */
package com.quararo.chatriesui.chat.elements

import com.quararo.chatriesui.chat.ChatElement
import java.util.Date

data class TextChatElement(
    override val id: Long?,
    override val date: Date,
    private val text: String
) : ChatElement
