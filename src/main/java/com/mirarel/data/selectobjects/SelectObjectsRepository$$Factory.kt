/*
 * Toothpick factory that builds a SelectObjectsRepository by taking a KeyValueStorage and a
 * CompareHolder from the target scope and passing them to the constructor. The target scope is
 * just the scope passed in, both annotation checks return false, and createInstance constructs a
 * new repository on every call.
 */
package com.mirarel.data.selectobjects

import com.dratatix.KeyValueStorage
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder

import toothpick.Factory
import toothpick.Scope

class `SelectObjectsRepository$$Factory` : Factory<SelectObjectsRepository> {
    override fun createInstance(scope: Scope): SelectObjectsRepository {
        val finalScope: Scope = getTargetScope(scope)
        val localStorageKeyValueStorage: KeyValueStorage =
            finalScope.getInstance(KeyValueStorage::class.java)
        val compareHolder: CompareHolder = finalScope.getInstance(CompareHolder::class.java)
        return SelectObjectsRepository(localStorageKeyValueStorage, compareHolder)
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
