/*
 * Creates a SubscribesTopBarHolder, which has no dependencies. It targets the given scope and
 * reports no scope or singleton annotation, so this factory does not make the instance shared.
 */
package com.mirarel.features.searchhistory

import toothpick.Factory
import toothpick.Scope

class `SubscribesTopBarHolder$$Factory` : Factory<SubscribesTopBarHolder> {
    override fun createInstance(scope: Scope): SubscribesTopBarHolder {
        return SubscribesTopBarHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
