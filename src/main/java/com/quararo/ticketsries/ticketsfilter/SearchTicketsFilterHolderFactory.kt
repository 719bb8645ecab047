/*
 * Tells Toothpick how to build SearchTicketsFilterHolder: createInstance ignores the scope and
 * calls the no-argument constructor, while the scope flags and getTargetScope tie the instance to
 * the root of the requesting scope.
 */
package com.quararo.ticketsries.ticketsfilter

import toothpick.Factory
import toothpick.Scope

class `SearchTicketsFilterHolder$$Factory` : Factory<SearchTicketsFilterHolder> {
    override fun createInstance(scope: Scope): SearchTicketsFilterHolder = SearchTicketsFilterHolder()
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
