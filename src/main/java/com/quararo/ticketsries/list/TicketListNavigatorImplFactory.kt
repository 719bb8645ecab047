/*
 * Builds TicketListNavigatorImpl for Toothpick by fetching a FragmentRouter from the given scope;
 * it reports no scope or singleton annotation, and each createInstance call constructs a new
 * navigator.
 */
package com.quararo.ticketsries.list

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `TicketListNavigatorImpl$$Factory` : Factory<TicketListNavigatorImpl> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the given scope unchanged, so the router is looked up in the same scope that
     * requested the navigator.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun createInstance(scope: Scope): TicketListNavigatorImpl =
        TicketListNavigatorImpl(
            getTargetScope(
                scope
            ).getInstance(
                FragmentRouter::class.java
            )
        )

}
