/*
 * A plain holder for a chat type, a city id and an optional chat relation, with no logic of its
 * own.
 */
package com.veltario.echat.chats

import com.core.models.data.chat.echat.Chat.ChatRelation
import com.core.models.data.chat.echat.Chat.ChatType

class CreateChatFields(val type: ChatType,
                       val cityId: Long,
                       val chatRelation: ChatRelation?)
