/*
 * Models the chat list state as either the shared Empty object or a Content holding per-city chat
 * settings and a search flag.
 */
package com.mirarel.features.chats

import com.veltario.echat.chats.ChatCitySettings

sealed class ClientChatsState {

    object Empty : ClientChatsState()

    class Content protected constructor() : ClientChatsState() {
        lateinit var chatCitySettings: List<ChatCitySettings>
            private set
        var withSearch: Boolean = false
            private set
    }
}
