/*
 * Builds TabFragment instances for Toothpick: each comes from the no-argument constructor and then
 * gets its fields from the given scope, which is also the target scope because the factory
 * declares no scope annotation.
 */
package com.mirarel.features.bottomtabs

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `TabFragment$$Factory` : Factory<TabFragment> {

    private val memberInjector: MemberInjector<TabFragment> = `TabFragment$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): TabFragment {
        val targetScope: Scope = getTargetScope(scope)
        val instance = TabFragment()
        memberInjector.inject(instance, targetScope)

        return instance
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
