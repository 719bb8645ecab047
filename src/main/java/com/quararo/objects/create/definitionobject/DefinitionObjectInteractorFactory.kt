/*
 * Toothpick factory that creates a new DefinitionObjectInteractor on each call, taking its
 * DefinitionObjectRepository from the given scope. Both annotation checks return false, so no
 * scope or singleton binding is declared.
 */
package com.quararo.objects.create.definitionobject

import toothpick.Factory
import toothpick.Scope

class `DefinitionObjectInteractor$$Factory` : Factory<DefinitionObjectInteractor> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DefinitionObjectInteractor {
        return DefinitionObjectInteractor(getTargetScope(scope).getInstance(DefinitionObjectRepository::class.java))
    }
}
