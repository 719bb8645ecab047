/*
 * Four kinds of chat; each relation information holds one as its type.
 */
package com.quararo.chatriesui.chat

enum class ChatType {
    PERSONAL_CHAT,
    GROUP_CHAT,
    TICKET_CHAT,
    OBJECT_CHAT
}
