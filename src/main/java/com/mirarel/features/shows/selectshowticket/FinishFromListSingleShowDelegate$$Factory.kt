/*
 * Toothpick factory that builds a new FinishFromListSingleShowDelegate from the scope it is asked
 * in. Besides the usual three dependencies, it also takes the space SearchFilterInteractor, which
 * the delegate reads on each click.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.space.SearchFilterInteractor

import toothpick.Factory
import toothpick.Scope

class `FinishFromListSingleShowDelegate$$Factory` : Factory<FinishFromListSingleShowDelegate> {

    override fun createInstance(scope: Scope): FinishFromListSingleShowDelegate {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order. The search filter interactor comes last.
        return FinishFromListSingleShowDelegate(
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SearchFilterInteractor::class.java)
        )
    }

    /**
     * There is no scope annotation, so the scope that asks is the one used.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Both flags are false, so every request builds a new delegate.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
