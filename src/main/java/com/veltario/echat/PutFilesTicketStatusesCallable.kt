/*
 * Loads every stored ChatMessageEntity on each call, with no filtering. An empty box yields an
 * empty list.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatMessageEntity
import io.objectbox.Box
import java.util.concurrent.Callable

class PutFilesTicketStatusesCallable(private val box: Box<ChatMessageEntity>) : Callable<List<ChatMessageEntity>> {
    override fun call(): List<ChatMessageEntity> = box.all
}
