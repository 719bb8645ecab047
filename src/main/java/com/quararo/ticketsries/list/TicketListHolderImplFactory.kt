/*
 * Supplies TicketListHolderImpl to the Toothpick injector, resolving KeyValueStorage from the
 * requesting scope.
 */
package com.quararo.ticketsries.list

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `TicketListHolderImpl$$Factory` : Factory<TicketListHolderImpl> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Each call builds a new holder, and so a new set of relays with fresh default values.
     */
    override fun createInstance(scope: Scope): TicketListHolderImpl {
        val keyValueStorage = getTargetScope(scope).getInstance(KeyValueStorage::class.java)
        return TicketListHolderImpl(keyValueStorage)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
