/*
 * Loads every chat stored in the box on each call. An empty box gives an empty list.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatEntity
import io.objectbox.Box
import java.util.concurrent.Callable

class GetChatsChatsCallable(private val box: Box<ChatEntity>) : Callable<List<ChatEntity>> {
    override fun call(): List<ChatEntity> = box.all
}
