/*
 * Creates a BottomTabsFragment for a Toothpick scope and fills its injected fields through the
 * member injector. It has no scope annotation, so the given scope is used as is and each call
 * returns a new fragment.
 */
package com.mirarel.features.bottomtabs

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `BottomTabsFragment$$Factory` : Factory<BottomTabsFragment> {
    private var memberInjector: MemberInjector<BottomTabsFragment> = `BottomTabsFragment$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): BottomTabsFragment {
        val targetScope = getTargetScope(scope)
        val fragment = BottomTabsFragment()
        memberInjector.inject(fragment, targetScope)
        return fragment
    }
}
