/*
 * Toothpick factory for ForwardingSelectorDelegateFactoryImpl. The class takes no constructor
 * arguments, so createInstance ignores the scope and returns a fresh instance on each call.
 */
package com.mirarel.features.shows.finishshowselectagency

import toothpick.Factory
import toothpick.Scope

class `ForwardingSelectorDelegateFactoryImpl$$Factory` : Factory<ForwardingSelectorDelegateFactoryImpl> {

    override fun createInstance(scope: Scope): ForwardingSelectorDelegateFactoryImpl =
        ForwardingSelectorDelegateFactoryImpl()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
