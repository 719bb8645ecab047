/*
 * Builds InternalTicketTypePresenter for the Toothpick container by fetching each constructor
 * argument from the given scope. The two PrimitiveWrapper arguments share one class, so each is
 * looked up under its qualifier annotation's name; the remaining four are looked up by class
 * alone.
 */
package com.quararo.ticketsries.internalticketsold.create.type

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `InternalTicketTypePresenter$$Factory` : Factory<InternalTicketTypePresenter> {
    /**
     * Resolves from the scope it was called with, since the presenter declares no scope of its
     * own.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    /**
     * No singleton or scope annotation is reported, so the container does not tie the instance to
     * a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    override fun createInstance(scope: Scope): InternalTicketTypePresenter {
        val targetScope = getTargetScope(scope)

        // The casts are unchecked because generic type arguments are erased at runtime, so a
        // wrongly typed binding would fail only when its value is used.
        @Suppress("UNCHECKED_CAST")
        return InternalTicketTypePresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.ShowingTicketTypes"
            ) as PrimitiveWrapper<ArrayList<String>>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
