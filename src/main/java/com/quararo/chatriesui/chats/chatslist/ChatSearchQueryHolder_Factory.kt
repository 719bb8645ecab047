/*
 * Toothpick factory that builds a new ChatSearchQueryHolder with no dependencies; it has no scope
 * annotation, so it creates the instance in whichever scope asks for it.
 */
package com.quararo.chatriesui.chats.chatslist

import toothpick.Factory
import toothpick.Scope

class `ChatSearchQueryHolder$$Factory`: Factory<com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder> {
    override fun createInstance(scope: Scope): ChatSearchQueryHolder {
        return ChatSearchQueryHolder()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
