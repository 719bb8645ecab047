/*
 * Toothpick factory that builds a LanguageRepository from the KeyValueStorage bound in the given
 * scope. It returns that same scope as the target and reports no scope or singleton annotation.
 */
package com.veltario.localization

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `LanguageRepository$$Factory` : Factory<LanguageRepository> {
    override fun createInstance(scope: Scope): LanguageRepository {
        val keyValueStorage = getTargetScope(scope)
            .getInstance(KeyValueStorage::class.java)
        return LanguageRepository(keyValueStorage)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
