/*
 * Wipes every ChatUserEntity from the given ObjectBox box whenever RxJava runs this Action.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatUserEntity
import io.objectbox.Box
import io.reactivex.functions.Action

class ClearUsersAction(private val box: Box<ChatUserEntity>) : Action {
    @Throws(Exception::class)
    override fun run() {
        box.removeAll()
    }
}
