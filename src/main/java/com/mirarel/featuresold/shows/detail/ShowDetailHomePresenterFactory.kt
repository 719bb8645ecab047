/*
 * Builds ShowDetailHomePresenter for Toothpick by taking each constructor argument from the given
 * scope. The two PrimitiveWrapper arguments are told apart by the names of the TicketId and
 * EventId annotations.
 */
package com.mirarel.featuresold.shows.detail

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.EventId
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

internal class `ShowDetailHomePresenter$$Factory` : Factory<ShowDetailHomePresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ShowDetailHomePresenter {
        // getTargetScope returns the scope it is given, so every lookup below runs in the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        return ShowDetailHomePresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, EventId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(ShowsInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so this factory declares no scope and no singleton binding.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
