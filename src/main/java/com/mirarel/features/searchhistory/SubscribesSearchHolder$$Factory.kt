/*
 * Creates a SubscribesSearchHolder, which has no dependencies. It uses the given scope and reports
 * no scope or singleton annotation, so this factory does not make the instance shared.
 */
package com.mirarel.features.searchhistory

import toothpick.Factory
import toothpick.Scope

class `SubscribesSearchHolder$$Factory` : Factory<SubscribesSearchHolder> {
    override fun createInstance(scope: Scope): SubscribesSearchHolder {
        return SubscribesSearchHolder()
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
