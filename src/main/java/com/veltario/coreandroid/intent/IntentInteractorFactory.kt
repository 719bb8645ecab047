/*
 * Toothpick factory that builds an IntentInteractor by resolving its IntentRepository from the
 * given scope. It reports no scope or singleton annotation and uses the passed scope as target.
 */
package com.veltario.coreandroid.intent

import toothpick.Factory
import toothpick.Scope

class `IntentInteractor$$Factory` : Factory<IntentInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): IntentInteractor {
        return IntentInteractor(
            intentRepository = getTargetScope(scope).getInstance(IntentRepository::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
