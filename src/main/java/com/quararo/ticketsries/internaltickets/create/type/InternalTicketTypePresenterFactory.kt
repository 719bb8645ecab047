/*
 * Builds InternalTicketTypePresenter for Toothpick by taking its ten constructor arguments from
 * the given scope. createInstance first resolves the target scope. It then asks that scope for
 * three PrimitiveWrapper bindings picked by qualifier name and for seven bindings looked up by
 * class alone.
 */
package com.quararo.ticketsries.internaltickets.create.type

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from a Toothpick scope. Both annotation checks return false, so every call
 * creates a new instance.
 */
class `InternalTicketTypePresenter$$Factory` : Factory<InternalTicketTypePresenter> {

    /**
     * Returns the given scope unchanged, so every lookup in createInstance runs in the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * False means the presenter is not tied to an annotated scope, which is why getTargetScope
     * needs no search for one.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Arguments are passed in constructor order. Each qualifier string must equal the class name
     * the fragment's module binds with withName, for TicketId, ShowingTicketTypes and TabId.
     */
    override fun createInstance(scope: Scope): InternalTicketTypePresenter {
        // The unchecked casts rely on the fragment having bound a Long, a LongArray and a Long
        // under those names. Generic types are erased at runtime, so a mismatch shows up only
        // where the presenter reads the wrapped value.
        val targetScope = getTargetScope(scope)
        // The three PrimitiveWrapper bindings differ only by qualifier name.
        @Suppress("UNCHECKED_CAST")
        return InternalTicketTypePresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.ShowingTicketTypes") as PrimitiveWrapper<LongArray>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TabId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(InternalTicketsInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
