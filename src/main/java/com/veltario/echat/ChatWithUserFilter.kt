/*
 * Accepts only TICKET chats whose member ids include both the companion id and the interactor's
 * user id; a null member list rejects the chat.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.Chat

internal class ChatWithUserFilter(private val companionId: Long, private val interactor: EChatInteractor) : (Chat) -> Boolean {
    override fun invoke(chat: Chat): Boolean =
            chat.type == Chat.ChatType.TICKET
                    && chat.chatMembersInnerIds?.containsAll(listOf(companionId, interactor.userId)) ?: false
}
