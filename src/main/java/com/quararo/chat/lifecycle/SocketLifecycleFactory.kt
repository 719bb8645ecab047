/*
 * Creates SocketLifecycle for Toothpick by fetching OmniChatInteractor from the scope it is given.
 */
package com.quararo.chat.lifecycle

import com.quararo.chat.omnichat.OmniChatInteractor

import toothpick.Factory
import toothpick.Scope

class `SocketLifecycle$$Factory` : Factory<SocketLifecycle> {
    override fun createInstance(scope: Scope): SocketLifecycle {
        // The interactor comes from the caller's own scope, since getTargetScope returns it as is;
        // both annotation flags are false.
        return SocketLifecycle(
            getTargetScope(scope).getInstance(OmniChatInteractor::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
