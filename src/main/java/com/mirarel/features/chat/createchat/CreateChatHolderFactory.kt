/*
 * Toothpick factory that builds a fresh CreateChatHolder with no dependencies, resolving in
 * whatever scope it is asked from.
 */
package com.mirarel.features.chat.createchat

import toothpick.Factory
import toothpick.Scope

class `CreateChatHolder$$Factory` : Factory<CreateChatHolder> {
    override fun createInstance(scope: Scope): CreateChatHolder {
        return CreateChatHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This is false, so one shared instance per scope needs an explicit binding.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
