/*
 * Enumerates the three kinds of chat a card can represent.
 */
package com.quararo.chatriesui.chats.adapter.elements

enum class ChatType {
    SINGLE,
    GROUP,
    CONSULTANT;
}
