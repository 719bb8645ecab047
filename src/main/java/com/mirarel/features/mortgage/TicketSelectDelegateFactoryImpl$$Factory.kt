/*
 * Lets Toothpick create TicketSelectDelegateFactoryImpl through its no-argument constructor;
 * nothing is read from the scope, and with both annotation flags false the instance is not held as
 * a scope singleton.
 */
package com.mirarel.features.mortgage

import toothpick.Factory
import toothpick.Scope

class `TicketSelectDelegateFactoryImpl$$Factory` : Factory<TicketSelectDelegateFactoryImpl> {
    override fun createInstance(scope: Scope): TicketSelectDelegateFactoryImpl {
        return TicketSelectDelegateFactoryImpl()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
