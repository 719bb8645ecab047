/*
 * Toothpick factory that builds TicketSelectDelegateFactoryImpl without dependencies, targets the
 * requesting scope, and creates a fresh instance on every createInstance call, since it declares
 * no scope or singleton annotation.
 */
package com.mirarel.featuresold.mortgage

import toothpick.Factory
import toothpick.Scope

class `TicketSelectDelegateFactoryImpl$$Factory` : Factory<TicketSelectDelegateFactoryImpl> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): TicketSelectDelegateFactoryImpl {
        return TicketSelectDelegateFactoryImpl()
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
