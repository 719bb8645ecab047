package com.mirarel.features.chat.createchat

import com.core.models.data.chat.echat.Chat

/**
 *  Стэйт для перехода включает тип создаваемого чата и разрешенные типы сделок
 */
class CreateChatState(
        val chatType: Chat.ChatType = Chat.ChatType.CLIENT_REALTOR,
        val allowedTicketTypesId: List<Long> = emptyList()
)
