/*
 * Holds the current chat list state in a relay that starts as Empty and exposes it both as a
 * stream and as a snapshot. From that snapshot it derives the ticket subtypes allowed by the
 * TICKET chat settings.
 */
package com.mirarel.features.chats

import com.core.models.data.chat.echat.Chat
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ClientChatsStateHolder {

    private val clientChatsStateRelay: BehaviorRelay<ClientChatsState> =
        BehaviorRelay.createDefault(ClientChatsState.Empty)

    fun observeClientChatsState(): Observable<ClientChatsState> {
        return clientChatsStateRelay.hide()
    }

    /**
     * The relay is seeded with Empty, so it holds a value before any state is pushed.
     */
    val clientChatsState: ClientChatsState
        get() = clientChatsStateRelay.value!!

    /**
     * Returns an empty list when the state is not Content, when no TICKET entry exists, or when
     * that entry has no subtypes. For example, subtypes [3, 7] become [3L, 7L].
     */
    val allowedTicketTypesId: List<Long>
        get() = when (val state = clientChatsState) {
            is ClientChatsState.Content -> {
                val chatSettings = state.chatCitySettings.find { it.type == Chat.ChatType.TICKET }
                val result = chatSettings?.avSubTicketTypes?.map { it.toLong() }
                result ?: emptyList()
            }
            else -> emptyList()
        }
}
