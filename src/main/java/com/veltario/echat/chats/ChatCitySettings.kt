/*
 * Builds per-city chat settings from socket tuples. Each settings tuple becomes an option only
 * when it is switched on and its id is known, and the options that survive decide whether users
 * may edit their own messages.
 */
package com.veltario.echat.chats

import com.core.models.data.chat.echat.Chat.ChatType
import com.veltario.esocket.Tuple.ChatTypeSettingsTuple
import com.veltario.esocket.Tuple.TypeSettingsTuple

data class ChatCitySettings(val type: ChatType,
                            private val name: String,
                            private val description: String,
                            private val avTicketTypes: List<Int>?,
                            val avSubTicketTypes: List<Int>?,
                            val cityId: Long,
                            private val settings: List<ChatOptions>,
                            private val isEnable: Boolean) {
    fun isAllowEditMessages(): Boolean = settings.contains(ChatOptions.EDIT_OWN_MESSAGES)
}

fun ChatTypeSettingsTuple.toDomain(cityId: Long): ChatCitySettings {
    return ChatCitySettings(
        ChatType.fromValue(type),
        name,
        description,
        avTicketTypes,
        avSubTicketTypes,
        cityId,
        settings.mapNotNull { it.toDomain() },
        coord.id != 0L
    )
}

fun TypeSettingsTuple.toDomain(): ChatOptions? {
    val option = ChatOptions.getOption(id)
    // Only a byte value of exactly 1 keeps the option; 0 or any other value yields null, and so
    // does an id that getOption does not recognise.
    return if (value == 1.toByte()) option else null
}
