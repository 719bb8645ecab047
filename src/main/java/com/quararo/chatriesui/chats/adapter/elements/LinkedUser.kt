/*
 * Holds a user linked to a chat; either id may be null.
 */
package com.quararo.chatriesui.chats.adapter.elements

data class LinkedUser(
    val id: Long?,
    val riesId: Long?,
    val name: String
)
