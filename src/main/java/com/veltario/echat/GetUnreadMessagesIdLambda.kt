/*
 * Pulls the nullable id from a message, so a list of messages can become a list of ids.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatMessageEntity

internal object GetUnreadMessagesIdLambda : (ChatMessageEntity) -> Long? {
    override fun invoke(it: ChatMessageEntity): Long? = it.id
}
