/*
 * A Toothpick factory whose createInstance returns a new ClientChatsStateHolder in the requesting
 * scope. It reports neither a scope annotation nor a singleton annotation.
 */
package com.mirarel.features.chats

import toothpick.Factory
import toothpick.Scope

class `ClientChatsStateHolder$$Factory` : Factory<ClientChatsStateHolder> {
    override fun createInstance(scope: Scope): ClientChatsStateHolder {
        return ClientChatsStateHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
