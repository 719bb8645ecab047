/*
 * Extracts the iid, not the id, from a message. The result may be null.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatMessageEntity

internal object RemoveErrorMessagesIdLambda : (ChatMessageEntity) -> Long? {
    override fun invoke(it: ChatMessageEntity): Long? = it.iid
}
