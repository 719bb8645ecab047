/*
 * Toothpick factory that builds an IntentRepository with the KeyValueStorage resolved from the
 * given scope. It declares no scope or singleton annotation and returns the scope it receives as
 * the target.
 */
package com.veltario.coreandroid.intent

import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `IntentRepository$$Factory` : Factory<IntentRepository> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): IntentRepository {
        return IntentRepository(
            keyValueStorage = getTargetScope(scope).getInstance(KeyValueStorage::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
