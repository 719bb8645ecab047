/*
 * Creates RootActivity for Toothpick: createInstance builds it with the no-argument constructor
 * and fills its fields through the member injector, using the given scope unchanged because
 * getTargetScope returns it as is.
 */
package com.mirarel.features.root

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `RootActivity$$Factory` : Factory<RootActivity> {

    private val memberInjector: MemberInjector<RootActivity> = `RootActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): RootActivity {
        val targetScope = getTargetScope(scope)
        val rootActivity = RootActivity()
        memberInjector.inject(rootActivity, targetScope)
        return rootActivity
    }

    /**
     * Without a scope annotation the factory is not tied to a named scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
