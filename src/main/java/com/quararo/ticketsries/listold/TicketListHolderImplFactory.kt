/*
 * Builds TicketListHolderImpl for the Toothpick scope it is asked from. It fetches KeyValueStorage
 * from that same scope and passes it to the constructor.
 */
package com.quararo.ticketsries.listold

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

// Class name follows the Toothpick convention for generated factories
class `TicketListHolderImpl$$Factory` : Factory<TicketListHolderImpl> {
    override fun createInstance(scope: Scope): TicketListHolderImpl {
        val storage = getTargetScope(scope).getInstance(KeyValueStorage::class.java)
        return TicketListHolderImpl(storage)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Neither a scope annotation nor a singleton flag is reported, so Toothpick treats the class
     * as unscoped.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
