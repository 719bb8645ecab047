/*
 * Loads every stored ChatUserEntity on each call, with no filtering. An empty box yields an empty
 * list.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatUserEntity
import io.objectbox.Box
import java.util.concurrent.Callable

class GetChatsUsersCallable(private val box: Box<ChatUserEntity>) : Callable<List<ChatUserEntity>> {
    override fun call(): List<ChatUserEntity> = box.all
}
